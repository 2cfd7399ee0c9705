/*
 * Describes a reported error: its cause, message, source location and an integer kind, with the
 * constants 0, 1 and 2 defined alongside.
 */
package app.util;

public interface ErrorInfo2 {
    public static final int ERROR_HIGH = 2;
    public static final int ERROR_LOW = 1;
    public static final int ERROR_NONE = 0;

    Throwable getCause();

    int getKind();

    String getMessage();

    SourceLocation2 getSource();
}
