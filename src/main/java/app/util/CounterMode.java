package app.util;

/** The modes of a {@link ModeCounter}. */
public enum CounterMode {
    IDLE,
    ACTIVE,
    PAUSED
}
