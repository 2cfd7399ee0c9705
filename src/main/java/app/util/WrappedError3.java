/*
 * An Error that stores a checked Exception in its own cause field. Only the message reaches
 * Error's constructor, so the exception is read back through getInnerException rather than
 * Throwable.getCause.
 */
package app.util;

public class WrappedError3 extends Error {
    public static final long serialVersionUID = -3644413026244211347L;
    public Exception cause;

    public WrappedError3(String msg, Exception cause2) {
        super(msg);
        this.cause = cause2;
    }

    public Exception getInnerException() {
        return this.cause;
    }
}
