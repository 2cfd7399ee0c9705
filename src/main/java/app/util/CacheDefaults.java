package app.util;

/** Defaults of caches: the statistics of a cache that counts nothing. */
public final class CacheDefaults {

    public static final CacheStats EMPTY_STATS = new CacheStats(0, 0, 0, 0, 0, 0);

    private CacheDefaults() {
    }
}
