package app.util;

/** The outcome of checking a value against an annotation. */
public enum CheckResult {
    SUCCESS,
    FAILURE,
    NULL,
    NON_NULL
}
