/*
 * Carries an exception inside an Error, with a message. The exception is kept in its own field and
 * returned by getException; it is not passed to the superclass constructor.
 */
package app.util;

public final class WrappedError extends Error {
    public static final long serialVersionUID = 5061904944269807898L;
    public Exception cause;

    public WrappedError(String msg, Exception cause) {
        super(msg);
        this.cause = cause;
    }

    public Exception getException() {
        return this.cause;
    }
}
