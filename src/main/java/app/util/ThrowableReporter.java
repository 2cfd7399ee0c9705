/*
 * Receives throwables to report; DEFAULT is the same shared instance as STDERR.
 */
package app.util;

public interface ThrowableReporter
{
   ThrowableReporter NOOP = new NoOpErrorHandler();
   ThrowableReporter STDERR = new PrintingErrorHandler();
   ThrowableReporter LOGGER = new RethrowingHandler();
   ThrowableReporter DEFAULT = STDERR;
   void report(Throwable error);
}
