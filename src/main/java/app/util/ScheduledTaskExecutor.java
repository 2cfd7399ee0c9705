/*
 * Merges ScheduledExecutorService with ListeningExecutorService and narrows the return type of
 * each scheduling method to ScheduledValueFuture, so callers get that type without casting.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public interface ScheduledTaskExecutor extends ScheduledExecutorService, ListeningExecutorService {
    @Override
    ScheduledValueFuture<?> schedule(Runnable command, long delay, TimeUnit unit);

    @Override
    <V> ScheduledValueFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit);

    @Override
    ScheduledValueFuture<?> scheduleAtFixedRate(
            Runnable command, long initialDelay, long period, TimeUnit unit);

    @Override
    ScheduledValueFuture<?> scheduleWithFixedDelay(
            Runnable command, long initialDelay, long delay, TimeUnit unit);
}
