/*
 * Base callback with empty onEvent and onDismiss hooks, so a subclass overrides only what it
 * needs. It also defines five int event-type constants, 0 to 4.
 */
package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class EventHandler2<B> {

    /**
     * Source retention only, so the marker is absent from class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DismissEvent {
    }

    public static final int EVENT_TYPE_0 = 0;
    public static final int EVENT_TYPE_1 = 1;
    public static final int EVENT_TYPE_2 = 2;
    public static final int EVENT_TYPE_3 = 3;
    public static final int EVENT_TYPE_4 = 4;

    public void onEvent(B event, int extra) {
    }

    public void onDismiss(B snackBar) {
    }
}
