/*
 * Builds a LayoutSource by passing every argument, unchanged and in the same order, to a new
 * ConnectionImpl. It creates no executor itself and only receives a provider for a scheduled
 * executor service.
 */
package app.util;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates {@link LayoutSource} instances.
 */
public final class ExecutorServiceFactory {

    public static LayoutSource create(String method, int maximumPoolSize,
                                      String url, String fields,
                                      StreamKind options,
                                      Provider4<ScheduledExecutorService> scheduler,
                                      List<RequestFactory> queue,
                                      ConnectionCallbacks2 chain) {
        // A new ConnectionImpl is built on every call; nothing is cached or shared between calls.
        return new ConnectionImpl(method, maximumPoolSize, url, fields, options, scheduler, queue, chain);
    }

}
