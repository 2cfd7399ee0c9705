/*
 * A reference entry that also keeps an int hash. copyWith builds a new entry for a new queue,
 * referent and entry but carries the same hash over, so the hash stays attached across copies.
 */
package app.util;

import java.lang.ref.ReferenceQueue;

public final class SizedReferenceEntry<K, V> extends AbstractReferenceEntry<K, V> {

    public final int hash;

    public SizedReferenceEntry(
            ReferenceQueue<V> queue,
            V referent,
            ReferenceEntry<K, V> entry,
            int hash) {
        super(queue, referent, entry);
        this.hash = hash;
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public ValueReference<K, V> copyWith(ReferenceQueue<V> queue, V referent, ReferenceEntry<K, V> entry) {
        return new SizedReferenceEntry<>(queue, referent, entry, hash);
    }
}
