package app.util;

/**
 * The default request options a {@link HasSource} hands out; {@link #newReporter()} locks them, so the
 * shared defaults are not changed by one request.
 */
public class Reporter {
    public boolean locked;

    public Reporter newReporter() {
        locked = true;
        return this;
    }
}
