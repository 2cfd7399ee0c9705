/*
 * Cache entry that adds a volatile access time and two links for a doubly linked access-order list
 * to AbstractReferenceEntry. Both links start at ReferenceEntries.nullEntry() instead of null.
 * Each setter changes one link only, so a caller relinking an entry must update both neighbours
 * itself to keep the list consistent.
 */
package app.util;

import java.lang.ref.ReferenceQueue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Reference entry that also keeps an access time and its neighbours in access order. */
public final class WriteOrderEntry<K, V> extends AbstractReferenceEntry<K, V> {
    /**
     * Stays Long.MAX_VALUE until setAccessTime is first called.
     */
    public volatile long accessTime = Long.MAX_VALUE;

    public ReferenceEntry<K, V> nextInAccessOrder = ReferenceEntries.nullEntry();
    public ReferenceEntry<K, V> previousInAccessOrder = ReferenceEntries.nullEntry();

    public WriteOrderEntry(
            ReferenceQueue<K> queue, K key, int hash, @NullableDecl ReferenceEntry<K, V> next) {
        super(queue, key, hash, next);
    }

    @Override
    public long getAccessTime() {
        return accessTime;
    }

    @Override
    public void setAccessTime(long time) {
        this.accessTime = time;
    }

    @Override
    public ReferenceEntry<K, V> getNextInAccessOrder() {
        return nextInAccessOrder;
    }

    @Override
    public void setNextInAccessOrder(ReferenceEntry<K, V> next) {
        this.nextInAccessOrder = next;
    }

    @Override
    public ReferenceEntry<K, V> getPreviousInAccessOrder() {
        return previousInAccessOrder;
    }

    @Override
    public void setPreviousInAccessOrder(ReferenceEntry<K, V> previous) {
        this.previousInAccessOrder = previous;
    }
}
