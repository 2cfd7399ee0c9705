package app.util;

import android.transition.ChangeBounds;

/** The platform shared-element transition of a container transform, entering or returning. */
public class ContainerTransition extends ChangeBounds {
    public boolean returning;

    public void setReturning(boolean returning) {
        this.returning = returning;
    }
}
