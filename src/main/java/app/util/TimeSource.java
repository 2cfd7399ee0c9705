package app.util;

/** Reads elapsed time in nanoseconds from some fixed point. */
public abstract class TimeSource extends TickSource implements Clock {

    public abstract long elapsedNanos();

    @Override
    public long currentNanos() {
        return elapsedNanos();
    }
}
