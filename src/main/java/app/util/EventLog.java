package app.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** The trace of a channel or connection: its most recent events, at most a set number of them. */
public final class EventLog {
    /** A trace that keeps no events. */
    public static final EventLog DEFAULT = new EventLog(null, 0, 0L, null);

    public final SerialTag logId;
    public final int maxEvents;
    public final long creationTimeNanos;
    public final ArrayDeque<RangeCriteria> events = new ArrayDeque<>();
    public int eventsLogged;

    public EventLog(SerialTag logId, int maxEvents, long creationTimeNanos, String description) {
        this.logId = logId;
        this.maxEvents = maxEvents;
        this.creationTimeNanos = creationTimeNanos;
        if (description != null) {
            report(new EntryBuilder3().setTitle(description).setEndpoint(Endpoint.INFO)
                    .setExpiry(creationTimeNanos).build());
        }
    }

    /** Records an event, dropping the oldest when full, and logs it. */
    public void report(RangeCriteria event) {
        EventSource source;
        switch (event.type) {
            case ERROR:
                source = EventSource.ERROR;
                break;
            case WARNING:
                source = EventSource.WARNING;
                break;
            default:
                source = EventSource.DEBUG;
        }
        if (logId != null) {
            EventLogging.log(logId, source, event.label);
        }
        synchronized (this) {
            if (maxEvents > 0) {
                if (events.size() == maxEvents) {
                    events.removeFirst();
                }
                events.addLast(event);
            }
            eventsLogged++;
        }
    }

    /** Records an event of the given level with the given text, stamped now. */
    public void logError(EventSource source, String message) {
        Endpoint severity = source == EventSource.ERROR ? Endpoint.ERROR
                : source == EventSource.WARNING ? Endpoint.WARNING : Endpoint.INFO;
        report(new EntryBuilder3().setTitle(message).setEndpoint(severity).setExpiry(System.nanoTime()).build());
    }

    public synchronized List<RangeCriteria> getEvents() {
        return new ArrayList<>(events);
    }

    public boolean isTraceEnabled() {
        return maxEvents > 0;
    }
}
