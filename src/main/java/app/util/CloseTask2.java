/*
 * Runnable that, when run, fetches the runner's scheduler through TaskRunner.getScheduler and
 * hands the stored error and sink to its onClose.
 */
package app.util;

public class CloseTask2 implements Runnable {
    public final TaskRunner runner;

    public final ErrorReporter2 error;

    public final HeaderSink sink;

    public CloseTask2(TaskRunner runner, ErrorReporter2 error, HeaderSink sink) {
        this.runner = runner;
        this.error = error;
        this.sink = sink;
    }

    @Override
    public void run() {
        TaskRunner.getScheduler(runner).onClose(error, sink);
    }
}
