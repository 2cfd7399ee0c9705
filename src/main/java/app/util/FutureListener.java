/*
 * Bridges a ResultCallback15 to a CompletableFuture: success completes the future with the
 * ApiResult, and failure completes it exceptionally with the throwable. The CallHandle argument is
 * ignored, and since a CompletableFuture takes only its first completion, only the first callback
 * counts.
 */
package app.util;

import java.util.concurrent.CompletableFuture;

public class FutureListener implements ResultCallback15 {
    public final CompletableFutureCallAdapter owner;
    public final CompletableFuture future;

    public FutureListener(CompletableFutureCallAdapter owner, CompletableFuture completableFuture) {
        this.owner = owner;
        this.future = completableFuture;
    }

    @Override
    public void onSuccess(CallHandle context, ApiResult response) {
        this.future.complete(response);
    }

    @Override
    public void onFailure(CallHandle context, Throwable throwable) {
        this.future.completeExceptionally(throwable);
    }
}
