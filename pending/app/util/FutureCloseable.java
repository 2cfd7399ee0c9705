/*
 * Wraps a scheduled future as a close handle, so closing cancels the pending task without
 * interrupting a run already in progress.
 */
package app.util;

import java.util.concurrent.ScheduledFuture;

public class FutureCloseable implements CloseHandle {
    public final ScheduledFuture future;
    public final FutureScheduler owner;

    public FutureCloseable(FutureScheduler scheduler, ScheduledFuture scheduledFuture) {
        this.owner = scheduler;
        this.future = scheduledFuture;
    }

    @Override
    public void close() {
        this.future.cancel(false);
    }
}
