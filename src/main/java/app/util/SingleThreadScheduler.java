/*
 * Creates a new single-thread scheduled executor on every call, with its thread built by
 * ArgumentUtils.threadFactory from an AppData string and true, so each caller owns the executor it
 * receives and must shut it down.
 */
package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SingleThreadScheduler implements SchedulerProvider {
    @Override
    public ScheduledExecutorService getScheduledExecutor() {
        return Executors.newSingleThreadScheduledExecutor(ArgumentUtils.threadFactory(AppData.getAppData("",
                (short) (QuicProtocol.getVarintSize() ^ 0xffffcc36), (short) (QuicProtocol.getVarintSize() ^ 0xffff9f61)), true));
    }
}
