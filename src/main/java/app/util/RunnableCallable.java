/*
 * Adapts a Runnable to Callable<Void>: call runs the task and returns null, and any exception the
 * task throws reaches the caller.
 */
package app.util;

import java.util.concurrent.Callable;

public class RunnableCallable implements Callable<Void> {
    public final Runnable task;

    public RunnableCallable(FutureCombiner futureCombiner, Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public Void call() throws Exception {
        this.task.run();
        return null;
    }
}
