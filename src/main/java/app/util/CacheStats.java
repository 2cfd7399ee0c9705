/*
 * Holds an immutable snapshot of six cache counters. Each count must be non-negative, which is
 * checked through Preconditions6.checkArgument before any field is stored.
 */
package app.util;

/** The counts of a cache at one moment: hits, misses, loads that succeeded or failed, load time, evictions. */
public final class CacheStats {

    public final long hitCount;
    public final long missCount;
    public final long loadSuccessCount;
    public final long loadExceptionCount;
    public final long totalLoadTime;
    public final long evictionCount;

    public CacheStats(long hitCount, long missCount, long loadSuccessCount, long loadExceptionCount,
            long totalLoadTime, long evictionCount) {
        // All six checks run before any assignment, so a negative count stops construction.
        // CacheDefaults.EMPTY_STATS, with all zeros, passes.
        Preconditions6.checkArgument(hitCount >= 0);
        Preconditions6.checkArgument(missCount >= 0);
        Preconditions6.checkArgument(loadSuccessCount >= 0);
        Preconditions6.checkArgument(loadExceptionCount >= 0);
        Preconditions6.checkArgument(totalLoadTime >= 0);
        Preconditions6.checkArgument(evictionCount >= 0);
        this.hitCount = hitCount;
        this.missCount = missCount;
        this.loadSuccessCount = loadSuccessCount;
        this.loadExceptionCount = loadExceptionCount;
        this.totalLoadTime = totalLoadTime;
        this.evictionCount = evictionCount;
    }

    /**
     * The six accessors intValue, intSize, longValue, longSize, longCount and flags return, in
     * that order, the fields in constructor order: hits, misses, load successes, load failures,
     * total load time and evictions.
     */
    public long intValue() {
        return hitCount;
    }

    public long intSize() {
        return missCount;
    }

    public long longValue() {
        return loadSuccessCount;
    }

    public long longSize() {
        return loadExceptionCount;
    }

    public long longCount() {
        return totalLoadTime;
    }

    public long flags() {
        return evictionCount;
    }
}
