package app.util;

import android.app.AlarmManager;
import android.content.Context;

/** Makes the work scheduler that wakes the uploader through the alarm manager. */
public final class ServiceBuilder {

    private ServiceBuilder() {
    }

    public static ItemChangeListener create(Context context, EventStore store, MappingSpec spec, Clock2 clock) {
        return new AlarmManagerScheduler(context, store, context.getSystemService(AlarmManager.class), clock, spec);
    }
}
