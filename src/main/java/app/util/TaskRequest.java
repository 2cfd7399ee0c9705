package app.util;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The next hedged attempt of a call, as scheduled ({@link DeferredExecutor}); cancelled when the call commits.
 * Its members are used under the call's lock.
 */
public final class TaskRequest {
    public final Object lock;
    private ScheduledFuture<?> future;
    private boolean cancelled;

    public TaskRequest(Object lock) {
        this.lock = lock;
    }

    /** Holds the scheduled run, or cancels it at once if this request was cancelled meanwhile. */
    public void attach(ScheduledFuture<?> future) {
        synchronized (lock) {
            if (!cancelled) {
                this.future = future;
                return;
            }
        }
        future.cancel(false);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Whether the scheduled run has come (it runs or has run). */
    public boolean isDone() {
        return future != null && future.getDelay(TimeUnit.NANOSECONDS) <= 0;
    }

    /** Cancels the request; the caller cancels the returned run, if any, outside the lock. */
    public ScheduledFuture<?> cancel() {
        cancelled = true;
        return future;
    }
}
