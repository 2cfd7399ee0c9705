package app.util;

/** {@link ThrowableReporter#NOOP}: drops what a worker throws. */
final class NoOpErrorHandler implements ThrowableReporter {
    @Override
    public void report(Throwable error) {
    }
}
