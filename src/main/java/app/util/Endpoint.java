package app.util;

/** The severity of an event in a channel's trace. */
public enum Endpoint {
    INFO,
    WARNING,
    ERROR,
    UNKNOWN;

    public static final Endpoint DEFAULT = INFO;
}
