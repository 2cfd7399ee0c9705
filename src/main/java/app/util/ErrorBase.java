/*
 * Immutable record of a validation event whose severity is checked once in the constructor. The
 * three-argument form passes a null cause.
 */
package app.util;

/** A validation event: its severity (one of the ERROR_ levels), message, place and cause. */
public class ErrorBase implements ErrorInfo2 {
    private final int kind;
    private final String message;
    private final SourceLocation2 source;
    private final Throwable cause;

    public ErrorBase(int kind, String message, SourceLocation2 source) {
        this(kind, message, source, null);
    }

    public ErrorBase(int kind, String message, SourceLocation2 source, Throwable cause) {
        // Any level other than the three ERROR_ constants is refused, with the bad number as the
        // exception message.
        if (kind != ERROR_NONE && kind != ERROR_LOW && kind != ERROR_HIGH) {
            throw new IllegalArgumentException(String.valueOf(kind));
        }
        this.kind = kind;
        this.message = message;
        this.source = source;
        this.cause = cause;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public SourceLocation2 getSource() {
        return source;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        // Prints the numeric level, not a name, before the message; place and cause are left out.
        return "[" + kind + "] " + message;
    }
}
