package app.util;

/** The cause that {@link FailureResult#FAILURE} carries: a shared failure, so it records no stack trace. */
final class FailureException extends Throwable {
    FailureException(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
