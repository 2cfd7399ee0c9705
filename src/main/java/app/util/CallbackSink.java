package app.util;

/**
 * Hears what a message deframer does ({@link ForwardingCallback} passes each on to its delegate): bytes
 * read, messages ready to take, the deframer closed (with a partial message left or not), or failed.
 */
public interface CallbackSink {
    void onIndex(int bytesRead);

    void onItem(PendingFrame producer);

    void onFlag(boolean hasPartialMessage);

    void onError(Throwable cause);
}
