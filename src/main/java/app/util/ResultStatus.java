package app.util;

/**
 * Status of a result: an operation's outcome (SUCCESS, FAILURE, PENDING while it runs, which
 * observers read as LOADING), and a network job's (DONE, RETRY, FAILED).
 */
public enum ResultStatus {
    SUCCESS,
    FAILURE,
    PENDING,
    DONE,
    RETRY,
    FAILED;

    public static final ResultStatus LOADING = PENDING;
}
