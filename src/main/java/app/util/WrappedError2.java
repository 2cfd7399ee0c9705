/*
 * Error carrying a checked Exception in its own field, which Throwable's getCause does not return.
 */
package app.util;

public final class WrappedError2 extends Error {

    public static final long serialVersionUID = -7285495612271660427L;

    public Exception cause;

    public WrappedError2(String message, Exception cause) {
        super(message);
        this.cause = cause;
    }

    public Exception getException() {
        return cause;
    }
}
