package app.util;

/** How many events of a stream were dropped, and why. */
public final class Message {
    public final long count;
    public final Event reason;

    public Message(long count, Event reason) {
        this.count = count;
        this.reason = reason;
    }

    public long getId() {
        return count;
    }

    public Event getValue() {
        return reason;
    }
}
