/*
 * Runnable that reports an error: run turns the stored ErrorReporter2 into a runtime exception
 * with asRuntimeException and hands it to the listener's onError on whichever thread runs the
 * task.
 */
package app.util;

public class DispatchTask6 implements Runnable {
    public final ErrorReporter2 source;
    public final ErrorHandler2 listener;
    public final ConnectionImpl owner;

    public DispatchTask6(ConnectionImpl connectionImpl, ErrorHandler2 errorListener, ErrorReporter2 errorPayload) {
        this.owner = connectionImpl;
        this.listener = errorListener;
        this.source = errorPayload;
    }

    @Override
    public void run() {
        this.listener.onError(this.source.asRuntimeException());
    }
}
