/*
 * Holds an initial delay, a delay and a time unit. schedule submits the task to the given executor
 * for fixed-delay repetition and returns the future that can cancel it.
 */
package app.util;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * {@link ScheduleBase} that schedules the task using a {@link
 * ScheduledExecutorService#scheduleWithFixedDelay scheduleWithFixedDelay} operation.
 */
public class FixedDelaySchedule extends ScheduleBase {
    public FixedDelaySchedule(long initialDelay, long delay, TimeUnit unit) {
        super();
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public Future<?> schedule(AbstractService service, ScheduledExecutorService executor, Runnable task) {
        // The delay runs from the end of one run to the start of the next. With initialDelay 5,
        // delay 10 and SECONDS, the first run starts at 5 s and each later run starts 10 s after
        // the previous one finishes.
        return executor.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    }

    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;
}
