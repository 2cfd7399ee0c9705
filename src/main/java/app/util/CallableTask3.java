/*
 * Wraps a Callable as an async task on the given executor. compute runs the callable and onResult
 * hands its value to the owning future through setResult. The callable is null-checked at
 * construction, so a null one fails there rather than when run.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallableTask3<V> extends AbstractAsyncTask<V> {
    public final Callable<V> callable;

    public final ExecutorFuture<V> owner;

    public CallableTask3(ExecutorFuture<V> owner, Callable<V> callable, Executor executor) {
        super(owner, executor);
        this.owner = owner;
        this.callable = Preconditions6.checkNotNull(callable);
    }

    @Override
    public V compute() throws Exception {
        return this.callable.call();
    }

    @Override
    public String describe() {
        // The task's description is the callable's own toString.
        return this.callable.toString();
    }

    @Override
    public void onResult(V result) {
        this.owner.setResult(result);
    }
}
