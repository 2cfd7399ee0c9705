/*
 * Base cache in which only the bulk helpers carry logic. The single-key lookup, put, size,
 * invalidation, stats and map-view operations all throw UnsupportedOperationException until a
 * subclass overrides them. getAllPresent calls load for each key and keeps the non-null results.
 * putAll routes every entry through put, and invalidateAll(Iterable) routes every key through
 * invalidate, so overriding the single-key method is enough to make its bulk form work.
 */
package app.util;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

public abstract class AbstractLocalCache<K, V> implements Mbr<K, V> {
    @Override // app.util.Cache
    public V get(K key, Callable<? extends V> loader) throws ExecutionException {
        throw new UnsupportedOperationException();
    }

    @Override // app.util.Cache
    public ImmutableMap<K, V> getAllPresent(Iterable<?> keys) {
        // The result map also serves as the record of keys already handled.
        Map result = EntryIterators.newMap();
        for (Object key : keys) {
            // A repeated key is loaded again only if its earlier load gave null. For keys [a, a,
            // b] where a loads a value, load runs once for a and once for b.
            if (!result.containsKey(key)) {
                V value = load(key);
                // Keys whose load returns null are left out, so the returned map holds only keys
                // that produced a value.
                if (value != null) {
                    result.put(key, value);
                }
            }
        }
        // Callers receive an immutable copy, so changes to the working map cannot reach them.
        return ImmutableMap.copyOf(result);
    }

    @Override // app.util.Cache
    public void put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Override // app.util.Cache
    public void putAll(Map<? extends K, ? extends V> m) {
        for (Map.Entry<? extends K, ? extends V> entry : m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // app.util.Cache
    public void cleanUp() {
    }

    @Override // app.util.Cache
    public long size() {
        throw new UnsupportedOperationException();
    }

    @Override // app.util.Cache
    public void invalidate(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override // app.util.Cache
    public void invalidateAll(Iterable<?> keys) {
        for (Object key : keys) {
            invalidate(key);
        }
    }

    @Override // app.util.Cache
    public void invalidateAll() {
        throw new UnsupportedOperationException();
    }

    @Override // app.util.Cache
    public CacheStats stats() {
        throw new UnsupportedOperationException();
    }

    @Override // app.util.Cache
    public ConcurrentMap<K, V> asMap() {
        throw new UnsupportedOperationException();
    }
}
