package app.util;

/** The connectivity state of a channel as its owners query it. */
public enum ChannelState {
    IDLE,
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    SHUTDOWN
}
