package app.util;

/** How far a request got before its stream closed. */
public enum ResponseInfo {
    /** The request reached the server and was processed, or it is not known that it was not. */
    PROCESSED,
    /** The request never left the client. */
    REFUSED,
    /** The request was dropped by the client's load balancing. */
    DROPPED;

    public static final ResponseInfo UNKNOWN_RESPONSE = PROCESSED;
}
