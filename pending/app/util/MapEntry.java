/*
 * Provides one node in a hash chain: an immutable key, its precomputed hash and a link to the next
 * node in the same chain, plus a replaceable value reference. The value reference starts as the
 * null reference, and the field is volatile so that a reference set by one thread is visible to
 * readers on other threads.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MapEntry<K, V> extends AbstractEntry<K, V> {
    public volatile ValueReference<K, V> valueReference = ValueReferences.nullReference();
    public final K key;
    public final int hash;
    @NullableDecl
    public final EntryNode<K, V> next;

    public MapEntry(K key, int hash, @NullableDecl EntryNode<K, V> next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public ValueReference<K, V> getValueReference() {
        return valueReference;
    }

    @Override
    public void setValueReference(ValueReference<K, V> valueReference) {
        this.valueReference = valueReference;
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public EntryNode<K, V> getNext() {
        return next;
    }
}
