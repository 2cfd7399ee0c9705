package app.util;

/** {@link ThrowableReporter#STDERR}: prints what a worker throws to the error stream. */
final class PrintingErrorHandler implements ThrowableReporter {
    @Override
    public void report(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }
    }
}
