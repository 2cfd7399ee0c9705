package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class UncheckedFailure extends RuntimeException
{
    /** Constructs a new {@code UncheckedFailure} with {@code null} as its detail message. */
    public UncheckedFailure() {}

    /**
     * Constructs a new {@code UncheckedFailure} with the given detail message and no cause.
     *
     * @param message the detail message, saved for later retrieval by the {@link #getMessage()} method.
     */
    public UncheckedFailure(@NullableDecl String message) {
        super(message);
    }

    /**
     * Constructs a new {@code UncheckedFailure} with the given detail message and cause.
     *
     * @param message the detail message, saved for later retrieval by the {@link #getMessage()} method.
     * @param cause   the cause, saved for later retrieval by the {@link #getCause()} method. A {@code null} value is
     *                permitted, and indicates that the cause is nonexistent or unknown.
     */
    public UncheckedFailure(@NullableDecl String message, @NullableDecl Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new {@code UncheckedFailure} with the given cause and a detail message of {@code (cause == null ?
     * null : cause.toString())} (which typically contains the class and detail message of {@code cause}).
     *
     * @param cause the cause, saved for later retrieval by the {@link #getCause()} method. A {@code null} value is
     *              permitted, and indicates that the cause is nonexistent or unknown.
     */
    public UncheckedFailure(@NullableDecl Throwable cause) {
        super(cause);
    }

    public static final long SERIAL_VERSION = 0L;
}
