package app.util;

/** An event that no subscriber took, posted again by its bus wrapped in this. */
public class UndeliveredEvent {
    public final Object source;
    public final Object event;

    public UndeliveredEvent(Object source, Object event) {
        this.source = source;
        this.event = event;
    }
}
