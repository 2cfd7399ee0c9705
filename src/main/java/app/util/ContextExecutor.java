/*
 * Scheduled executor that overrides ForwardingScheduledExecutor's wrapping hooks, so each callable
 * and runnable is passed through ThreadNames together with the stored Factory.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public class ContextExecutor extends ForwardingScheduledExecutor {
    public final Factory context;

    public ContextExecutor(ScheduledExecutorService scheduledExecutorService, Factory factory) {
        super(scheduledExecutorService);
        this.context = factory;
    }

    @Override
    public <T> Callable<T> wrapCallable(Callable<T> callable) {
        return ThreadNames.renamingCallable(callable, this.context);
    }

    @Override
    public Runnable wrapRunnable(Runnable runnable) {
        return ThreadNames.renamingRunnable(runnable, this.context);
    }
}
