package app.util;

/**
 * A server-side connection as the server's listener ({@link ConnectionCallbacks2}) receives it: the server
 * keeps each one it is handed, and on its own shutdown closes them gracefully, or at once with the error
 * it was shut down for.
 */
public interface Worker {
    /** Stops taking new streams; the streams already open run to their end. */
    void shutdown();

    /** Closes the connection and every open stream with {@code reason}. */
    void shutdownNow(ErrorReporter2 reason);
}
