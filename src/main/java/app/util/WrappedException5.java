package app.util;

/**
 * Unchecked exception of the XML pipeline that may wrap another exception
 * (the cause a handler or a resolver threw).
 */
public class WrappedException5 extends RuntimeException {
    private final Exception wrapped;

    public WrappedException5(String message) {
        super(message);
        this.wrapped = null;
    }

    public WrappedException5(Exception cause) {
        super(cause != null ? cause.getMessage() : null, cause);
        this.wrapped = cause;
    }

    public WrappedException5(String message, Exception cause) {
        super(message, cause);
        this.wrapped = cause;
    }

    public Exception getWrappedCause() {
        return wrapped;
    }
}
