/*
 * Weakly references a value while keeping a strong link to its entry, so a reference polled from
 * the queue leads back to that entry; copyFor rewraps the current value, which may already be
 * cleared.
 */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakEntry<K, V, E extends EntryNode<K, V, E>> extends WeakReference<V> implements EntryRef<K, V, E> {
    public final E entry;

    public WeakEntry(ReferenceQueue<V> queue, V referent, E entry) {
        super(referent, queue);
        this.entry = entry;
    }

    @Override
    public E getEntry() {
        return this.entry;
    }

    @Override
    public EntryRef<K, V, E> copyFor(ReferenceQueue<V> queue, E entry) {
        return new WeakEntry<>(queue, get(), entry);
    }
}
