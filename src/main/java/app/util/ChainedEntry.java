/*
 * Base for immutable hash-chain entries: each holds a key, its hash and the following entry of the
 * same chain, and a null next marks the chain's end.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ChainedEntry<K, V, E extends EntryNode<K, V, E>> implements EntryNode<K, V, E> {
    public final K key;
    /**
     * Stored as passed in; nothing here computes it from the key.
     */
    public final int hash;
    @NullableDecl
    public final E next;

    public ChainedEntry(K key, int hash, @NullableDecl E next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public int getHash() {
        return this.hash;
    }

    @Override
    public E getNext() {
        return this.next;
    }
}
