/*
 * An ExecutorService that fills in the wrapCallable and wrapRunnable hooks of
 * DelegatingExecutorService. Each task passed to these hooks is wrapped by ThreadNames with the
 * contextPropagator factory before the delegate runs it.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class ContextualExecutorService extends DelegatingExecutorService {
    public final Factory contextPropagator;

    public ContextualExecutorService(ExecutorService delegate, Factory contextPropagator2) {
        super(delegate);
        this.contextPropagator = contextPropagator2;
    }

    @Override // app.util.DelegatingExecutorService
    public <T> Callable<T> wrapCallable(Callable<T> callable) {
        // Callables and runnables are wrapped with the same factory, so both kinds of task are
        // treated alike.
        return ThreadNames.renamingCallable(callable, this.contextPropagator);
    }

    @Override // app.util.DelegatingExecutorService
    public Runnable wrapRunnable(Runnable runnable) {
        return ThreadNames.renamingRunnable(runnable, this.contextPropagator);
    }
}
