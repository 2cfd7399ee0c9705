/*
 * Executor that wraps each runnable with CallScope.current() on the calling thread at submission
 * time, then hands the wrapped runnable to the delegate.
 */
package app.util;

import java.util.concurrent.Executor;

public final class WrappingExecutor implements Executor {
    public final Executor delegate;

    public WrappingExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(CallScope.current().wrap(runnable));
    }
}
