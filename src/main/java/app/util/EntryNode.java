package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An entry of a concurrent hash map's segment: its key, the key's hash, its value, and the next entry of the
 * same bucket's chain ({@code E} is the entry type itself). The cache's entry with access and write queues is
 * {@link CacheEntry}.
 */
public interface EntryNode<K, V, E extends EntryNode<K, V, E>> {
    K getKey();

    int getHash();

    @NullableDecl
    V getValue();

    @NullableDecl
    E getNext();
}
