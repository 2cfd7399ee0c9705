/*
 * Map entry that sits in two doubly linked chains at once, one through next and previous and one
 * through nextInBucket and previousInBucket. Its key is fixed and its value can be replaced.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class LinkedEntry2<K, V> extends AbstractEntry<K, V> {
    @NullableDecl
    public final K key;
    @NullableDecl
    public LinkedEntry2<K, V> next;
    @NullableDecl
    public LinkedEntry2<K, V> nextInBucket;
    @NullableDecl
    public LinkedEntry2<K, V> previous;
    @NullableDecl
    public LinkedEntry2<K, V> previousInBucket;
    @NullableDecl
    public V value;

    public LinkedEntry2(@NullableDecl K key, @NullableDecl V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    /**
     * Returns the value being replaced, which may be null.
     */
    @Override
    public V setValue(@NullableDecl V newValue) {
        V oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }
}
