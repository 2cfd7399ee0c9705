package app.util;

/**
 * A load-balancing policy that the {@link ProviderRegistry} offers by name; of several under one name,
 * the one with the highest priority is chosen. Unavailable ones are never registered.
 */
public abstract class PolicyProvider {
    public abstract boolean isAvailable();

    public abstract int getPriority();

    public abstract String getName();

    /** A new balancer of this policy that works through {@code helper}. */
    public abstract AbstractBatchProcessor newProcessor(AbstractChannelProvider helper);
}
