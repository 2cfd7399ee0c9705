package app.util;

/**
 * A clock which returns the current time.
 */
public interface Clock {

    /**
     * Returns the current time in nanoseconds.
     */
    long currentNanos();

    Clock DEFAULT = new NanoClock2();
}
