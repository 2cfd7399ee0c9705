package app.util;

/** The state of an operation's result. */
public enum ResultStatus {
    SUCCESS,
    FAILURE,
    LOADING,
    PENDING,
    DONE,
    RETRY,
    FAILED
}
