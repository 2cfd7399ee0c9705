/*
 * Contract for a cache entry's value holder. It reads the value or its entry, copies itself for a
 * new entry and reference queue, reports weight, blocks until a loading value arrives, accepts a
 * new value, and reports whether it is loading or active.
 */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ValueReference<K, V> {
    @NullableDecl
    V get();

    @NullableDecl
    CacheEntry<K, V> getEntry();

    ValueReference<K, V> copyFor(ReferenceQueue<V> queue, @NullableDecl V value, CacheEntry<K, V> entry);

    int getWeight();

    V waitForValue() throws ExecutionException;

    void notifyNewValue(@NullableDecl V newValue);

    boolean isLoading();

    boolean isActive();
}
