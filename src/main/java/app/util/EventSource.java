package app.util;

/** The level of an entry in a channel's log. */
public enum EventSource {
    DEBUG,
    INFO,
    WARNING,
    ERROR;

    public static final EventSource DEFAULT = INFO;
    public static final EventSource ERROR_EVENT = ERROR;
    public static final EventSource EVENT_ERROR = INFO;
    public static final EventSource EVENT_INFO = DEBUG;
    public static final EventSource STATE_CHANGED = INFO;
    public static final EventSource VALUE_RECEIVED = DEBUG;
}
