package app.util;

/**
 * The server side's listener of an in-process client stream ({@link FlowControlledStream}): the client's messages
 * as the server asked for them, its half-close, the stream's close and its readiness to take more.
 */
public interface ClientStreamListener {
    void messagesAvailable(LogEntry messages);

    void onEndOfStream();

    void onClosed(RpcStatus status);

    void onReady();
}
