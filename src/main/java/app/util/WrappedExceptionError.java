/*
 * Error carrying a message and an Exception, which getException returns; because it is an Error,
 * throwing it needs no throws clause.
 */
package app.util;

public final class WrappedExceptionError extends Error {

    public static final long serialVersionUID = 8521878292694272124L;
    public Exception exception;

    public WrappedExceptionError(String message, Exception exception) {
        super(message);
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
