package app.util;

/**
 * The helper a load balancer works through: what a balancer factory ({@link HandlerFactory}) is handed.
 */
public abstract class AbstractChannelProvider {
    /** Hands the channel a new state and the picker its calls now go through. */
    public abstract void startTransport(TransportKind kind, Resolver3 picker);

    /** The channel's event log. */
    public abstract EventSink2 getHelperProvider();
}
