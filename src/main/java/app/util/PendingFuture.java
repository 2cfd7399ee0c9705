package app.util;

import java.util.concurrent.ScheduledFuture;

/** A task scheduled to run later on a serial executor; it can be cancelled until it runs. */
public final class PendingFuture extends RunOnceRunnable implements TPl {
    public ScheduledFuture<?> future;

    public PendingFuture(Runnable task) {
        super(task);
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
}
