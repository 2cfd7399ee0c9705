package app.util;

/** Records what a cache does: hits, misses, loads that succeed or fail (with their time), evictions. */
public interface StatsCounter {

    void recordHits(int count);

    void recordMisses(int count);

    void recordLoadSuccess(long loadTime);

    void recordLoadException(long loadTime);

    void recordEviction();

    /** The counts recorded so far. */
    CacheStats getState();
}
