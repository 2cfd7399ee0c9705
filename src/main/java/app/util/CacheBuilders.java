/*
 * Hands out one shared instance whose newBuilder returns a fresh, stateless CacheBuilders; build
 * wraps the given loader in a new LoadingCache.
 */
package app.util;

/** Makes loading caches: {@code CacheBuilders.instance().newBuilder().build(loader)}. */
public final class CacheBuilders {
    private static final CacheBuilders INSTANCE = new CacheBuilders();

    public static CacheBuilders instance() {
        return INSTANCE;
    }

    public CacheBuilders newBuilder() {
        return new CacheBuilders();
    }

    public <K, V> LoadingCache<K, V> build(Loader<? super K, ? extends V> loader) {
        return new LoadingCache<>(loader);
    }
}
