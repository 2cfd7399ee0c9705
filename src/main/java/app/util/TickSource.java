/*
 * Elapsed-nanosecond clock; getInstance always returns the single ElapsedTimeSource created when
 * the class loads.
 */
package app.util;

public abstract class TickSource {

    public static final TickSource INSTANCE = new ElapsedTimeSource();

    public static TickSource getInstance() {
        return INSTANCE;
    }

    public abstract long elapsedNanos();
}
