package app.util;

import java.util.concurrent.CompletableFuture;

public class FutureListener implements ResultCallback15 {
    public final RequestExecutor owner;
    public final CompletableFuture future;

    public FutureListener(RequestExecutor owner, CompletableFuture completableFuture) {
        this.owner = owner;
        this.future = completableFuture;
    }

    @Override
    public void onSuccess(RequestContext context, ApiResult response) {
        this.future.complete(response);
    }

    @Override
    public void onFailure(RequestContext context, Throwable throwable) {
        this.future.completeExceptionally(throwable);
    }
}
