/*
 * A weak value reference that also stores the entry's hash, and copyWith keeps that hash when the
 * reference is re-created.
 */
package app.util;

import java.lang.ref.ReferenceQueue;

public final class HashedWeakEntry<K, V> extends WeakValueReference<K, V> {
    public final int hash;

    public HashedWeakEntry(ReferenceQueue<V> queue, V value, CacheEntry<K, V> entry, int hash) {
        super(queue, value, entry);
        this.hash = hash;
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public ValueReference<K, V> copyWith(ReferenceQueue<V> queue, V value, CacheEntry<K, V> entry) {
        // The stored hash moves to the copy unchanged.
        return new HashedWeakEntry<>(queue, value, entry, hash);
    }
}
