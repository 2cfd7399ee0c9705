package app.util;

import android.content.Context;
import com.google.android.material.animation.MotionSpec;

public final class MotionSpecs {
    private MotionSpecs() {
    }

    /** The motion spec an animator resource describes. */
    public static MotionSpec createFromResource(Context context, int id) {
        return MotionSpec.createFromResource(context, id);
    }
}
