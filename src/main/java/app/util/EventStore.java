package app.util;

import java.io.Closeable;

/** Keeps the events waiting for upload, per destination. */
public interface EventStore extends Closeable {

    /** Stores an event; null when the store is full and the event was dropped. */
    StoredEvent record(Event3 context, EventRequest event);

    boolean hasPendingEvents(Event3 context);

    /** The oldest pending events of a destination, as many as one upload takes. */
    Iterable<StoredEvent> loadEvents(Event3 context);

    /** Removes events that were uploaded. */
    void markSent(Iterable<StoredEvent> events);

    /** Gives back events whose upload failed; those that failed too often are dropped. */
    void releaseEvents(Iterable<StoredEvent> events);

    void scheduleRetry(Event3 context, long timestampMs);

    long getNextCallTime(Event3 context);

    /** The destinations that have pending events. */
    Iterable<Event3> loadActiveContexts();

    /** Drops the events that are too old to send; answers how many. */
    int prepare();

    @Override
    void close();
}
