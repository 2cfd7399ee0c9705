/*
 * Couples a CompletableFuture with a CallHandle so that cancelling with interruption first cancels
 * the call, then the future itself.
 */
package app.util;

import java.util.concurrent.CompletableFuture;

public final class CancelableFuture<T> extends CompletableFuture<T> {
    public final CallHandle<?> task;

    public CancelableFuture(CallHandle<?> task) {
        super();
        this.task = task;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            task.cancel();
        }

        return super.cancel(mayInterruptIfRunning);
    }
}
