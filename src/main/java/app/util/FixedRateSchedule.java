/*
 * Repeats a runnable at a fixed rate on the given executor, using the delay, period and unit fixed
 * at construction.
 */
package app.util;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FixedRateSchedule extends ScheduleBase {

  public final long initialDelay;
  public final long period;
  public final TimeUnit unit;

  public FixedRateSchedule(long initialDelay, long period, TimeUnit unit) {
    this.initialDelay = initialDelay;
    this.period = period;
    this.unit = unit;
  }

  @Override
  public Future<?> schedule(final AbstractService service,
      ScheduledExecutorService executor, Runnable runnable) {
    // With initialDelay 5, period 10 and SECONDS, starts fall at 5, 15 and 25 seconds; a slow run
    // delays the next start rather than overlapping it.
    return executor.scheduleAtFixedRate(runnable, initialDelay, period, unit);
  }
}
