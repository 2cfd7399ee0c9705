package app.util;

/** The lifecycle state of a service. */
public enum Payload {
    /** Not yet started. */
    NEW,
    /** Starting up. */
    STARTING,
    /** Up and serving. */
    RUNNING,
    /** Shutting down. */
    STOPPING,
    /** Stopped after a normal shutdown. */
    TERMINATED,
    /** Stopped because of a failure. */
    FAILED;

    /** The state a snapshot may hold while a stop waits for the start to finish. */
    public static final Payload BASE = STARTING;
    /** The state that carries a failure cause. */
    public static final Payload WITH_CAUSE = FAILED;
    /** The state a snapshot reports while a stop waits for the start to finish. */
    public static final Payload GENERAL = STOPPING;
    /** The last state from which a service can still be stopped. */
    public static final Payload LIMIT = RUNNING;
    /** The terminal states that a service manager tallies. */
    public static final Payload ACCEPTED = TERMINATED;
    public static final Payload REJECTED = FAILED;

    public boolean isTerminal() {
        return this == TERMINATED || this == FAILED;
    }
}
