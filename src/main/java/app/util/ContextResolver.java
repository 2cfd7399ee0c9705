package app.util;

import android.content.Context;

/** Makes the creation context a backend is built with: the application context, both clocks and the backend's name. */
public final class ContextResolver {
    public final Context context;
    public final Clock2 wallClock;
    public final Clock2 monotonicClock;

    public ContextResolver(Context context, Clock2 wallClock, Clock2 monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

    public ConfigFactory resolve(String backendName) {
        return ConfigFactory.createWithTag(context, wallClock, monotonicClock, backendName);
    }
}
