/*
 * Adapts a Callable to AbstractFutureTask. call runs the callable, and set takes the outcome and
 * completes the stored SettableFuture with either the result or the error. describeTask uses the
 * callable's own toString.
 */
package app.util;

import java.util.concurrent.Callable;

public final class CallableTask2 extends AbstractFutureTask {
    public final Callable callable;
    public final SettableFuture future;

    public CallableTask2(SettableFuture future, Callable callable) {
        this.future = future;
        // Only the callable is null-checked here; a null future would fail later in shouldRun or
        // set.
        this.callable = Preconditions6.checkNotNull(callable);
    }

    @Override
    public final boolean shouldRun() {
        return future.isDone();
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }

    @Override
    public void set(Object result, Throwable error) {
        if (error == null) {
            future.setResult(result);
        } else {
            future.setException(error);
        }
    }

    @Override
    public String describeTask() {
        return callable.toString();
    }
}
