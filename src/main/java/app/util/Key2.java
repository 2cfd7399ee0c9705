package app.util;

/** The priority of an event and of the destination it is sent to. */
public enum Key2 {
    /** The default priority. */
    SUCCESS,
    /** A very low priority, for events that may wait long. */
    FAILURE,
    /** The highest priority, for events sent as soon as possible. */
    ERROR
}
