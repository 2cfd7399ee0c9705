package app.util;

import java.util.HashMap;

/** A log request as backends send it. */
public abstract class LogEvent extends LogEventBatch {

    /** The name of the stream the request's events come from. */
    public String getEventName() {
        return getLogSource();
    }

    /** A builder of the events the runtime itself makes. */
    public static EventBuilder newBuilder() {
        return new ConfigBuilder2().setAttributes(new HashMap<>());
    }
}
