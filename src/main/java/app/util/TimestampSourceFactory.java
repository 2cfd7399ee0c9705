package app.util;

/** Makes the thread-safe counters that transport and call statistics add to. */
public final class TimestampSourceFactory {
    private TimestampSourceFactory() {
    }

    public static TimestampSource create() {
        return new AtomicLongCounter();
    }
}
