package app.util;

/** A write task of a connection's writing end: a failure of its work goes to the host's error handler. */
public abstract class ErrorReportingRunnable extends TaskWrapper implements Runnable {

    public ErrorReportingRunnable(TaskHost host, AccessTag tag) {
        super(host);
    }

    public abstract void doWork() throws java.io.IOException;

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            TaskHost.errorHandler(host).handleError(e);
        }
    }
}
