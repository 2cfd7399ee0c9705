/*
 * Adapts a ScheduledExecutorService to ScheduledTaskExecutor. Each scheduling call wraps the work
 * in a task object, hands that wrapper to the underlying executor, and returns a
 * DelegatingScheduledFuture that pairs the wrapper with the executor's own handle. One-shot calls
 * wrap the work in a ListenableTask and periodic calls in a RunnableGuard, so the returned future
 * follows the wrapper that actually runs.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorAdapter extends DelegatingExecutorService2 implements ScheduledTaskExecutor {
    public final ScheduledExecutorService executor;

    public ScheduledExecutorAdapter(ScheduledExecutorService executor) {
        super(executor);
        // Null is rejected here, and the field keeps the executor that every schedule call uses.
        this.executor = Preconditions6.checkNotNull(executor);
    }

    @Override
    public ScheduledValueFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        ListenableTask task = ListenableTask.fromRunnable(command, null);
        // The wrapper, not the raw command, is scheduled, so completion is seen through the task
        // passed to the returned future.
        ScheduledFuture<?> scheduled = executor.schedule(task, delay, unit);
        return new DelegatingScheduledFuture<>(task, scheduled);
    }

    @Override
    public <V extends Object> ScheduledValueFuture<V> schedule(
            Callable<V> callable, long delay, TimeUnit unit) {
        ListenableTask task = ListenableTask.fromCallable(callable);
        ScheduledFuture<?> scheduled = executor.schedule(task, delay, unit);
        return new DelegatingScheduledFuture<V>(task, scheduled);
    }

    @Override
    public ScheduledValueFuture<?> scheduleAtFixedRate(
            Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Periodic schedules wrap the command in a RunnableGuard, and that same guard object is
        // both scheduled and given to the returned future.
        RunnableGuard guardedCommand = new RunnableGuard(command);
        ScheduledFuture<?> scheduled =
                executor.scheduleAtFixedRate(guardedCommand, initialDelay, period, unit);
        return new DelegatingScheduledFuture<>(guardedCommand, scheduled);
    }

    @Override
    public ScheduledValueFuture<?> scheduleWithFixedDelay(
            Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RunnableGuard guardedCommand = new RunnableGuard(command);
        ScheduledFuture<?> scheduled =
                executor.scheduleWithFixedDelay(guardedCommand, initialDelay, delay, unit);
        return new DelegatingScheduledFuture<>(guardedCommand, scheduled);
    }
}
