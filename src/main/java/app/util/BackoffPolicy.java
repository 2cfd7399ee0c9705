package app.util;

/** Gives the delay before the next retry, in nanoseconds ({@link ExponentialBackoff} grows it each time). */
public interface BackoffPolicy {
    long nextDelayNanos();
}
