package app.util;

import java.util.Map;

public abstract class EventBuilder {

    public abstract EventBuilder setName(String name);
    public abstract EventBuilder setTimestamp(long timestampNs);

    public final EventBuilder putString(String key, String value) {
        getAttributes().put(key, value);
        return this;
    }

    public final EventBuilder putLong(String key, long value) {
        getAttributes().put(key, String.valueOf(value));
        return this;
    }

    public final EventBuilder putInt(String key, int value) {
        getAttributes().put(key, String.valueOf(value));
        return this;
    }

    /**
     * Sets the attributes of the event.
     *
     * @return this.
     */
    public abstract EventBuilder setAttributes(Map<String, String> attributes);

    /**
     * Sets the severity of the event.
     */
    public abstract EventBuilder setSeverity(Severity severity);

    /**
     * Sets the status code of the event.
     */
    public abstract EventBuilder setCode(Integer statusCode);

    /**
     * Sets the duration associated with the event.
     */
    public abstract EventBuilder setDuration(long durationNs);

    public abstract Map<String, String> getAttributes();

    /**
     * Builds the event from the values set so far.
     */
    public abstract LoggedEvent build();
}
