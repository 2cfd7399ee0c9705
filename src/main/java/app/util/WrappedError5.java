/*
 * An Error that keeps an Exception in its own field instead of as the Throwable cause, so
 * getCause() returns null; use getWrappedException() instead.
 */
package app.util;

public class WrappedError5 extends java.lang.Error {

    public Exception cause;

    public WrappedError5(String message, Exception cause) {
        super(message);
        this.cause = cause;
    }

    public Exception getWrappedException() {
        return cause;
    }
}
