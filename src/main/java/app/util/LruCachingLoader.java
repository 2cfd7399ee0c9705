/*
 * Memoizing transformer: keyOf maps each argument to a string key, and transform returns the
 * cached value for that key. On a miss it calls the wrapped loader and stores the result in an
 * LruCache of at most 100 entries.
 */
package app.util;

import android.util.LruCache;

/** Caches values in-memory in a LRU bounded-size manner. */
public abstract class LruCachingLoader<S, T> implements Transformer3<S, T> {

    public final Transformer3<S, T> loader;
    public final LruCache<String, T> cache;
    
    public static final int CACHE_SIZE = 100;

    public LruCachingLoader(Transformer3<S, T> loader) {
        this.cache = new LruCache<String, T>(CACHE_SIZE);
        this.loader = loader;
    }

    @Override
    public T transform(S arg) {
        String key = keyOf(arg);
        T result = cache.get(key);
        // Android's LruCache rejects null values, so a loader returning null makes put throw.
        // Lookup and load are not atomic, so concurrent misses may load the same key twice.
        if (result == null) {
            result = loader.transform(arg);

            cache.put(key, result);
        }
        return result;
    }

    public void clear() {
        cache.evictAll();
    }

    public void invalidate(S arg) {
        cache.remove(keyOf(arg));
    }

    /**
     * Arguments mapping to the same key share one cache entry, and invalidate or a cache hit
     * affects all of them.
     */
    public abstract String keyOf(S key);
}
