package app.util;

/** The events a backend is asked to send at once, with the destination's extras. */
public abstract class EventBatch {

    public abstract Iterable<EventRecord> getEvents();

    public abstract byte[] getExtras();
}
