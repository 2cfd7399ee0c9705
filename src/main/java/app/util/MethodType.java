package app.util;

/** How many messages each side of a method's call sends. */
public enum MethodType implements RequestMethodInfo {
    UNARY,
    CLIENT_STREAMING,
    SERVER_STREAMING,
    BIDI_STREAMING,
    UNKNOWN;

    /** Whether the client sends exactly one message. */
    public final boolean clientSendsOneMessage() {
        return this == UNARY || this == SERVER_STREAMING;
    }

    @Override
    public boolean sendsSingleRequest() {
        return clientSendsOneMessage();
    }

    /** Whether the server sends exactly one message. */
    public final boolean serverSendsOneMessage() {
        return this == UNARY || this == CLIENT_STREAMING;
    }
}
