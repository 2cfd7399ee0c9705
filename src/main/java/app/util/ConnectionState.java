package app.util;

/** The connectivity state of a channel or of one of its connections. */
public enum ConnectionState {
    IDLE,
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    SHUTDOWN;

    /** Shut down for good. */
    public static final ConnectionState CLOSED = SHUTDOWN;
    /** Failed for now; a new attempt follows. */
    public static final ConnectionState FAILURE = TRANSIENT_FAILURE;
    public static final ConnectionState OPEN = READY;
    /** Connecting again once a backoff has passed. */
    public static final ConnectionState RUNNING = CONNECTING;
    /** Waiting for the backoff after every address failed. */
    public static final ConnectionState PENDING = TRANSIENT_FAILURE;
    public static final ConnectionState DISCONNECTED = IDLE;

    /** The state itself (states are held as values by state holders). */
    public ConnectionState state() {
        return this;
    }

    public ConnectionState current() {
        return this;
    }

    public ConnectionState getState() {
        return this;
    }
}
