package app.util;

/** How the last name resolution of a channel ended. */
public enum SessionState {
    IDLE,
    SUCCESS,
    ERROR
}
