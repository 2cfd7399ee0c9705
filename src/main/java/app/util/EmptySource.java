/*
 * Time source that reports zero elapsed nanoseconds on every call.
 */
package app.util;

public class EmptySource extends TimeSource {
    @Override
    public long elapsedNanos() {
        return 0L;
    }
}
