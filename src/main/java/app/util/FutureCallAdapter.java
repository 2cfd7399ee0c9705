package app.util;

import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

/**
 * Adapts a call to a CompletableFuture. adapt wraps the call in a CancelableFuture, enqueues it
 * with a CompletionForwarder that completes that future, and returns the future immediately.
 */
public final class FutureCallAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {
    public final Type responseType;

    public FutureCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public CompletableFuture<R> adapt(CallHandle<R> call) {
        CompletableFuture<R> future = new CancelableFuture<>(call);
        call.enqueue(new CompletionForwarder(this, future));
        return future;
    }
}
