package app.util;

/** Unchecked wrapper for a binding failure. */
public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
