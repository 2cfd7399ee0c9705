package app.util;

/** A web socket: send text or binary messages, close gracefully or cancel. */
public interface WebSocket {

    Timeout2 request();

    /** The bytes of messages queued but not yet sent. */
    long queueSize();

    boolean send(String text);

    boolean send(ByteString2 bytes);

    boolean close(int code, String reason);

    void cancel();
}
