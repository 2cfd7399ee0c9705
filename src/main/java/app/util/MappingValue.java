package app.util;

/** The upload schedule of one priority: the first wait, doubled on each attempt, and the longest wait. */
public final class MappingValue {
    public final long delta;
    public final long maxDelay;

    public MappingValue(long delta, long maxDelay) {
        this.delta = delta;
        this.maxDelay = maxDelay;
    }

    public long getDelta() {
        return delta;
    }

    public long getMaxDelay() {
        return maxDelay;
    }
}
