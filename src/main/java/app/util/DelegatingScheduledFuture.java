/*
 * Pairs a computed future with the scheduled task that drives it. Cancellation goes to the wrapped
 * future first and reaches the scheduled task only if that succeeds. Delay and ordering queries
 * are answered by the scheduled task alone.
 */
package app.util;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture<V> extends DelegatingFuture<V> implements ScheduledValueFuture<V> {
    public final ScheduledFuture<?> scheduled;

    public DelegatingScheduledFuture(ComputedFuture<V> future, ScheduledFuture<?> scheduled) {
        super(future);
        this.scheduled = scheduled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean result = super.cancel(mayInterruptIfRunning);
        if (result) {
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return result;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return this.scheduled.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed o) {
        return this.scheduled.compareTo(o);
    }
}
