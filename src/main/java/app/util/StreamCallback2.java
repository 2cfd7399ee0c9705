package app.util;

/**
 * Hears what a message deframer does: bytes read, messages ready to take, the deframer closed or failed.
 * Callers name the failure and the messages differently; {@link #deliverError} hands on to {@link #onFailed},
 * {@link #start} to {@link #onStreamsAvailable}.
 */
public interface StreamCallback2 {
    void onProgress(int bytesRead);

    /** Messages are ready: the producer hands them out one at a time, then null. */
    void onStreamsAvailable(LogEntry producer);

    default void start(LogEntry producer) {
        onStreamsAvailable(producer);
    }

    void onClosed(boolean hasPartialMessage);

    void onFailed(Throwable cause);

    default void deliverError(Throwable cause) {
        onFailed(cause);
    }
}
