/*
 * Final exception type whose constructors pass a message, a cause, or both straight to
 * BaseException.
 */
package app.util;

public final class CheckedFailure extends BaseException {
    public CheckedFailure(String message) {
        super(message);
    }

    public CheckedFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public CheckedFailure(Throwable cause) {
        super(cause);
    }

    public static final long SERIAL_VERSION = 1L;
}
