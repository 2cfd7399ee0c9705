/*
 * A segment of a reference-based map that owns two ReferenceQueues, one for keys and one for
 * values, and hands them to the Elements base class through its overrides. Values are wrapped in
 * WeakEntry objects registered with the value queue, so a collected value's wrapper is enqueued
 * and drainQueues passes it to the base class for cleanup. Replacing a value installs the new
 * reference before clearing the old one.
 */
package app.util;

import java.lang.ref.ReferenceQueue;

public final class ReferenceQueueSegment<K, V>
        extends Elements<K, V, CacheEntry3<K, V>, ReferenceQueueSegment<K, V>> {

    public final ReferenceQueue<K> keyQueue = new ReferenceQueue<>();

    public final ReferenceQueue<V> valueQueue = new ReferenceQueue<>();

    /**
     * Raw-typed static accessor for a segment's value queue; keyQueueOf below does the same for
     * keys.
     */
    public static ReferenceQueue valueQueueOf(ReferenceQueueSegment segment) {
        return segment.valueQueue;
    }

    public static ReferenceQueue keyQueueOf(ReferenceQueueSegment segment) {
        return segment.keyQueue;
    }

    public ReferenceQueueSegment(Graph<K, V, CacheEntry3<K, V>, ReferenceQueueSegment<K, V>> graph, int initialCapacity, int length) {
        super(graph, initialCapacity, length);
    }

    @Override
    public ReferenceQueue<K> keyReferenceQueue() {
        return keyQueue;
    }

    @Override
    public ReferenceQueue<V> valueReferenceQueue() {
        return valueQueue;
    }

    @Override
    public CacheEntry3<K, V> castEntry(EntryNode<K, V, ?> entry0) {
        return (CacheEntry3<K, V>) entry0;
    }

    @Override
    public EntryRef<K, V, CacheEntry3<K, V>> getEntry(EntryNode<K, V, ?> entry) {
        return castEntry(entry).getValueRef();
    }

    @Override
    public EntryRef<K, V, CacheEntry3<K, V>> newEntry(
            EntryNode<K, V, ?> entry, V value) {
        // Registering the wrapper with valueQueue is what lets drainValueQueue find the entry once
        // the value is collected.
        return new WeakEntry<>(valueQueue, value, castEntry(entry));
    }

    @Override
    public void replaceEntry(EntryNode<K, V, ?> entry0,
                      EntryRef<K, V, ? extends EntryNode<K, V, ?>> newValue) {
        var entry = castEntry(entry0);
        // The previous reference is read before assignValueRef overwrites it, because afterwards
        // it can no longer be reached through the entry.
        EntryRef previous = CacheEntry3.valueRefOf(entry);
        CacheEntry3.assignValueRef(entry, newValue);
        // Clearing only after the swap means the entry never holds a cleared reference; a cleared
        // reference is also not enqueued by the collector later.
        previous.clear();
    }

    @Override
    public void drainQueues() {
        // Keys are drained before values on every call.
        drainKeyQueue(keyQueue);
        drainValueQueue(valueQueue);
    }

    @Override
    public void clearKeyQueue() {
        clearQueue(keyQueue);
    }

    @Override
    public ReferenceQueueSegment<K, V> self() {
        return this;
    }
}
