package app.util;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/** When a scheduled service runs its task: at a fixed rate or with a fixed delay between runs. */
public abstract class ScheduleBase {
  public abstract Future<?> schedule(AbstractService service, ScheduledExecutorService executor, Runnable task);
}
