package app.util;

import java.lang.ref.ReferenceQueue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The weakly held value of a concurrent hash map's entry ({@link EntryNode}): the value while it is reachable,
 * the entry that holds it, and a copy of it for another entry.
 */
public interface EntryRef<K, V, E extends EntryNode<K, V, E>> {
    @NullableDecl
    V get();

    E getEntry();

    void clear();

    EntryRef<K, V, E> copyFor(ReferenceQueue<V> queue, E entry);
}
