package app.util;

import java.util.concurrent.ScheduledExecutorService;

/** Hands out the scheduled executor that timed work runs on. */
public interface SchedulerProvider {
    ScheduledExecutorService getScheduledExecutor();
}
