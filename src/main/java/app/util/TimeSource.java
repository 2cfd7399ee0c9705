package app.util;

/** Reads elapsed time in nanoseconds from some fixed point; the system one reads {@link System#nanoTime()}. */
public abstract class TimeSource extends TickSource implements Clock {
    private static final TimeSource SYSTEM = new TimeSource() {
        @Override
        public long elapsedNanos() {
            return System.nanoTime();
        }
    };

    public abstract long elapsedNanos();

    @Override
    public long currentNanos() {
        return elapsedNanos();
    }

    public static TimeSource getInstance() {
        return SYSTEM;
    }
}
