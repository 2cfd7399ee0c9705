package app.util;

/** Which data and resources are written to and read from the disk cache. */
public abstract class AbstractPolicy {
    /** Whether transformed resources are read from the cache. */
    public abstract boolean isReady();

    /** Whether source data is read from the cache. */
    public abstract boolean isBlocked();

    /** Whether data from the given source is written to the cache. */
    public abstract boolean isTerminal(PriorityLevel dataSource);

    /** Whether a resource from the given source and encoded this way is written to the cache. */
    public abstract boolean allowsTransition(boolean isFromAlternateCacheKey, PriorityLevel dataSource, Token encodeStrategy);

    public boolean shouldCache(PriorityLevel dataSource) {
        return isTerminal(dataSource);
    }
}
