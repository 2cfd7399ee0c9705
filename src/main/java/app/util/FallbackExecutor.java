/*
 * An Executor that forwards each task to a delegate. When the delegate throws
 * RejectedExecutionException, the exception goes to the handler instead of reaching the caller.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class FallbackExecutor implements Executor {

    public final Executor delegate;
    public final AbstractFutureCall fallbackHandler;

    public FallbackExecutor(Executor executor, AbstractFutureCall fallbackHandler) {
        this.delegate = executor;
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            this.fallbackHandler.handleRejection(e);
        }
    }
}
