package app.util;

/** A grammar kept in a grammar cache, found again by its key. */
public interface CacheEntry4 {
    CacheKey2 getKey();
}
