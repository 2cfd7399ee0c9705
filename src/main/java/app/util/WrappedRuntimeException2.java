package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class WrappedRuntimeException2 extends RuntimeException {

    /**
     * Constructs an exception without a detail message or cause.
     */
    public WrappedRuntimeException2() {
        super();
    }

    /**
     * Constructs an exception with the specified detail message.
     *
     * @param message the detail message
     */
    public WrappedRuntimeException2(@NullableDecl String message) {
        super(message);
    }

    /**
     * Constructs an exception with the specified cause.
     *
     * @param cause the cause
     */
    public WrappedRuntimeException2(@NullableDecl Throwable cause) {
        super(cause);
    }

    /**
     * Constructs an exception with the specified detail message and cause.
     *
     * @param message the detail message
     * @param cause the cause
     */
    public WrappedRuntimeException2(@NullableDecl String message, @NullableDecl Throwable cause) {
        super(message, cause);
    }
}
