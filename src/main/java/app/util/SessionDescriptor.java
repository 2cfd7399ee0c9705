package app.util;

/** A DOM event: its type, flags, targets, phase and creation time, and the calls that stop or cancel it. */
public interface SessionDescriptor {
    /** Whether the event's default action can be cancelled. */
    boolean isFinished();

    /** Initialises the event's type and whether it bubbles and can be cancelled. */
    void setType(String type, boolean bubbles, boolean cancelable);

    ChannelEndpoint getInbound();

    ChannelEndpoint getOutbound();

    /** Whether the event bubbles. */
    boolean isSecure();

    String getType();

    /** The phase of the dispatch. */
    short getKind();

    long getCreatedAt();

    /** Stops the event from propagating further. */
    void markClosed();

    /** Cancels the event's default action. */
    void markCancelled();
}
