/*
 * A Runnable that shuts an executor down and then waits up to the given timeout for its tasks to
 * finish.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorShutdown implements Runnable {
    public final ExecutorService executor;
    public final long timeout;
    public final TimeUnit unit;

    public ExecutorShutdown(ExecutorShutdownHelper owner, ExecutorService executor, long timeout, TimeUnit unit) {
        this.executor = executor;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            executor.shutdown();
            // The boolean from awaitTermination is not checked, so run returns the same way
            // whether the executor finished or the timeout passed. shutdown() has already stopped
            // new tasks from being accepted.
            executor.awaitTermination(timeout, unit);
        } catch (InterruptedException e) {
            // interrupted while waiting; stop waiting
        }
    }
}
