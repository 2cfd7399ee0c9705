package app.util;

import java.util.concurrent.CompletableFuture;

/** Completes a future with a call's body, or with the failure (an HTTP error status fails it too). */
public final class CompletionForwarder<R> implements ResultCallback15<R> {

    public final FutureCallAdapter<R> adapter;
    public final CompletableFuture<R> future;

    public CompletionForwarder(FutureCallAdapter<R> adapter, CompletableFuture<R> future) {
        this.adapter = adapter;
        this.future = future;
    }

    @Override
    public void onSuccess(CallHandle<R> call, ApiResult<R> response) {
        if (response.isSuccessful()) {
            future.complete(response.getBody());
        } else {
            future.completeExceptionally(new IllegalStateException("HTTP " + response.getCode() + " " + response.getMessage()));
        }
    }

    @Override
    public void onFailure(CallHandle<R> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
