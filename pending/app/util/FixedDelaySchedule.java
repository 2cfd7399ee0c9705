package app.util;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * {@link ServiceScheduler} that schedules the task using a {@link
 * ScheduledExecutorService#scheduleWithFixedDelay scheduleWithFixedDelay} operation.
 */
public class FixedDelaySchedule extends ServiceScheduler {
    public FixedDelaySchedule(long initialDelay, long delay, TimeUnit unit) {
        super(null);
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public Future<?> schedule(AbstractService service, ScheduledExecutorService executor, Runnable task) {
        return executor.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    }

    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;
}
