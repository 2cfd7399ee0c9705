package app.util;

import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapter<R> implements FYw<R, CompletableFuture<ApiResult<R>>> {
    public final Type responseType;

    public CompletableFutureCallAdapter(Type type) {
        this.responseType = type;
    }

    @Override
    public Type nnP() {
        return this.responseType;
    }

    @Override
    public CompletableFuture<ApiResult<R>> zvn(RequestContext<R> requestContext) {
        CancelableFuture<ApiResult<R>> cancelableFuture = new CancelableFuture<>(requestContext);
        requestContext.enqueue(new FutureListener(this, cancelableFuture));
        return cancelableFuture;
    }
}
