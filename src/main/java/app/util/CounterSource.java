package app.util;

/**
 * Counts what a cache does: hits (setIntValue), misses (setIntSize), successful loads with their time
 * (setLongValue), failed loads with their time (setLongSize) and evictions (clearFlags).
 */
public interface CounterSource {

    void setIntValue(int hits);

    void setIntSize(int misses);

    void setLongValue(long loadTime);

    void setLongSize(long loadTime);

    void clearFlags();

    /** The counts so far. */
    CacheStats snapshot();
}
