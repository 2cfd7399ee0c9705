/*
 * Cache entry in a hash chain that holds its value through an EntryRef. The reference starts as
 * the sentinel from CacheMap, and each setValue replaces it with a WeakEntry. getValue and
 * getWriteQueueHead both read that one reference. copy builds a new entry with another next link
 * and a reference re-bound to the new entry.
 */
package app.util;

import java.lang.ref.ReferenceQueue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class WeakValueEntry<K, V> extends ChainedEntry<K, V, WeakValueEntry<K, V>> implements CacheNode<K, V, WeakValueEntry<K, V>> {
    /**
     * Volatile, so a swap made by setValue on one thread is visible to readers on other threads.
     */
    public volatile EntryRef<K, V, WeakValueEntry<K, V>> valueReference = (EntryRef<K, V, WeakValueEntry<K, V>>) CacheMap.createSentinel();

    public static EntryRef getValueReference(WeakValueEntry entry) {
        return entry.valueReference;
    }

    public static EntryRef setValueReference(WeakValueEntry entry, EntryRef reference) {
        entry.valueReference = reference;
        return reference;
    }

    public WeakValueEntry(K key, int hash, @NullableDecl WeakValueEntry<K, V> next) {
        super(key, hash, next);
    }

    @Override
    public V getValue() {
        return this.valueReference.get();
    }

    @Override
    public void clearWriteQueue() {
        this.valueReference.clear();
    }

    public void setValue(V value, ReferenceQueue<V> queue) {
        EntryRef<K, V, WeakValueEntry<K, V>> previous = this.valueReference;
        this.valueReference = new WeakEntry<>(queue, value, this);
        // The new reference is published before the old one is cleared, and the entry always holds
        // a live reference object.
        previous.clear();
    }

    public WeakValueEntry<K, V> copy(ReferenceQueue<V> queue, WeakValueEntry<K, V> next) {
        WeakValueEntry<K, V> newCopy = new WeakValueEntry<>(this.key, this.hash, next);
        // copyFor gets newCopy, not this, so the copied reference points back at the entry that
        // owns it.
        newCopy.valueReference = this.valueReference.copyFor(queue, newCopy);
        return newCopy;
    }

    @Override
    public EntryRef<K, V, WeakValueEntry<K, V>> getWriteQueueHead() {
        return this.valueReference;
    }
}
