package app.util;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A cache of values by key, filled by {@code put} or by a loader given to {@code get}. */
public interface Mbr<K, V> {
    /** The value kept for the key, or null if there is none. */
    @NullableDecl
    V load(Object key);

    V get(K key, Callable<? extends V> loader) throws ExecutionException;

    ImmutableMap<K, V> getAllPresent(Iterable<?> keys);

    void put(K key, V value);

    void putAll(Map<? extends K, ? extends V> m);

    void cleanUp();

    long size();

    void invalidate(Object key);

    void invalidateAll(Iterable<?> keys);

    void invalidateAll();

    CacheStats stats();

    ConcurrentMap<K, V> asMap();
}
