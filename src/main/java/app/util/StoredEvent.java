package app.util;

import java.util.Collections;

/** An event held by the event store for its destination, with the upload attempts it has had. */
public final class StoredEvent {
    public final long id;
    public final Event3 context;
    public final EventRequest event;
    public int attempts;

    public StoredEvent(long id, Event3 context, EventRequest event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    /** The event as a one-event record of its stream, the form backends send. */
    public LogEvent toLogEvent() {
        DataValue entry = DataValue.fromBytes(event.getPayload().getBytes())
                .setStartTime(event.getEventMillis())
                .setEndTime(event.getUptimeMillis())
                .setDuration(0L)
                .setCode(event.getCode())
                .build();
        return new LogEventRecord(event.getEventMillis(), event.getUptimeMillis(), null, event.getCode(),
                event.getTransportName(), Collections.singletonList(entry), null);
    }
}
