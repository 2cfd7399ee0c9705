package app.util;

/**
 * The outbound side of a call as a {@link Subscriber}: besides the values, it tells whether the call
 * is ready and cancelled, takes the handlers for those events and controls flow and compression.
 */
public abstract class ResponseListenerBase<V> implements Subscriber<V> {
    /** Whether the outgoing messages are compressed. */
    public abstract void setEnabled(boolean enable);

    /** Sets the compression of the outgoing messages by its name. */
    public abstract void failWith(String compression);

    /** Whether a message can be sent now without buffering. */
    public abstract boolean isActive();

    /** Sets the handler run when the call is cancelled. */
    public abstract void post(Runnable onCancelHandler);

    public abstract boolean isClosed();

    /** Sets the handler run each time the call becomes ready. */
    public abstract void execute(Runnable onReadyHandler);

    /** Stops requesting incoming messages automatically. */
    @Deprecated
    public abstract void start();

    /** Stops requesting incoming messages automatically, unless a subclass cannot. */
    public void unsupportedStart() {
        throw new UnsupportedOperationException();
    }

    /** Requests {@code count} more incoming messages. */
    public abstract void setInterval(int count);

    /** Sets the handler run when the call is closed, where a subclass supports it. */
    public void unsupportedStartWith(Runnable onCloseHandler) {
        throw new UnsupportedOperationException();
    }
}
