/*
 * Abstract factory that turns a channel provider into a batch processor.
 */
package app.util;

public abstract class HandlerFactory {
    public abstract AbstractBatchProcessor createHandler(AbstractChannelProvider channelProvider);
}
