/*
 * Holds a time window as a start and an end in milliseconds, fixed at construction with no check
 * of their order; the shared default instance has both ends at 0.
 */
package app.util;

/** The time window a client health record covers. */
public final class WindowMetrics {
    public static final WindowMetrics DEFAULT_INSTANCE = new WindowMetrics(0L, 0L);
    public final long startMs;
    public final long endMs;

    public WindowMetrics(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public long getStartMs() {
        return startMs;
    }

    public long getEndMs() {
        return endMs;
    }

    public static WindowMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
