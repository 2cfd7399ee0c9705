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

    /** A start time for {@link #formatElapsed}. */
    static long now() {
        return ElapsedTimer.start();
    }

    /** Milliseconds since a start from {@link #now}. */
    static double formatElapsed(long start) {
        return ElapsedTimer.elapsedMillis(start);
    }
}
