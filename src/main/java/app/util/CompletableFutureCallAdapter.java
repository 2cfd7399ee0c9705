/*
 * Turns a call handle into a CompletableFuture of its result by enqueuing the call asynchronously
 * and letting a listener complete the future.
 */
package app.util;

import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapter<R> implements CallAdapter<R, CompletableFuture<ApiResult<R>>> {
    public final Type responseType;

    public CompletableFutureCallAdapter(Type type) {
        this.responseType = type;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public CompletableFuture<ApiResult<R>> adapt(CallHandle<R> requestContext) {
        CancelableFuture<ApiResult<R>> cancelableFuture = new CancelableFuture<>(requestContext);
        // The future is created before enqueueing, so the listener already holds it when a
        // response arrives.
        requestContext.enqueue(new FutureListener(this, cancelableFuture));
        return cancelableFuture;
    }
}
