package app.util;

import java.util.concurrent.ScheduledFuture;

/** A task scheduled to run later on a serial executor; it can be cancelled until it runs. */
public final class PendingFuture implements Runnable, TPl {
    public final Runnable task;
    public volatile boolean cancelled;
    public volatile boolean done;
    public ScheduledFuture<?> future;

    public PendingFuture(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!cancelled && !done) {
            done = true;
            task.run();
        }
    }

    public void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(false);
        }
    }

    /** Cancels the task, as a connection ends the work it scheduled. */
    @Override
    public void shutdown() {
        cancel();
    }

    /** Whether the task has neither run nor been cancelled. */
    public boolean isPending() {
        return !cancelled && !done;
    }

    public boolean isDone() {
        return done || cancelled;
    }
}
