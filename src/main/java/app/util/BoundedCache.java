package app.util;

import java.util.concurrent.TimeUnit;

/**
 * Wraps an {@link ConnectionPool}. By default the pool is built for five idle connections
 * kept alive for five minutes.
 */
public final class BoundedCache {
    public final ConnectionPool cache;

    /**
     * Constructs a new bounded cache with five idle connections and a keep alive of 5 minutes.
     */
    public BoundedCache() {
        this(5, 5L, TimeUnit.MINUTES);
    }

    /**
     * Constructs a new cache with {@code maxIdleConnections} and which will be evicted on {@code keepAliveTime} and in the {@code timeUnit} passed in.
     *
     * @param maxIdleConnections    the maximum number of idle connections
     * @param keepAliveTime         the duration that idle connections are kept alive for
     * @param timeUnit              the time unit which the {@code keepAliveTime} is represented by.
     */
    public BoundedCache(int maxIdleConnections, long keepAliveTime, TimeUnit timeUnit) {
        cache = new ConnectionPool(maxIdleConnections, keepAliveTime, timeUnit);
    }

    /**
     * Returns the pool's idle connection count.
     */
    public int getSize() {
        return cache.idleConnectionCount();
    }

    /**
     * Returns the pool's connection count.
     */
    public int getLimit() {
        return cache.connectionCount();
    }

    /**
     * Evicts all pooled connections.
     */
    public void cleanUp() {
        cache.evictAll();
    }
}
