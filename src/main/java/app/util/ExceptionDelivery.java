/*
 * Pairs an error with a handler so that running this Runnable passes the error to the handler's
 * onError.
 */
package app.util;

public class ExceptionDelivery implements Runnable {
    public final ErrorHandler2 handler;
    public final Throwable error;

    public ExceptionDelivery(ErrorHandler2 handler, Throwable error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        handler.onError(error);
    }
}
