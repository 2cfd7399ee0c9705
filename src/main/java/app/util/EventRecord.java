/*
 * Holds one logged event as public final fields: a name, a boxed code that may be null, a
 * severity, wall-clock and uptime times in milliseconds, and string attributes. The constructor
 * stores each argument as given, with no checks, and the attributes map is kept by reference.
 */
package app.util;

import java.util.Map;

public final class EventRecord extends LoggedEvent {
    public final String name;
    public final Integer code;
    public final Severity payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> attributes;

    public EventRecord(String name, Integer code, Severity payload, long eventMillis, long uptimeMillis,
                       Map<String, String> attributes, AccessMarker marker) {
        this.name = name;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.attributes = attributes;
    }
}
