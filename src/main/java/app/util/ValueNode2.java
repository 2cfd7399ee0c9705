/*
 * Chained hash-table node holding a key, a hash, a next link and a volatile value that starts
 * null, so a write through setValue is visible to other threads.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ValueNode2<K, V> extends ChainedEntry<K, V, ValueNode2<K, V>> implements KeyValueTable<K, V, ValueNode2<K, V>> {
    @NullableDecl
    public volatile V value = null;

    public ValueNode2(K k, int i, @NullableDecl ValueNode2<K, V> next) {
        super(k, i, next);
    }

    @Override
    @NullableDecl
    public V getValue() {
        return this.value;
    }

    public void setValue(V v) {
        this.value = v;
    }

    /**
     * Builds a new node with this node's key, hash and value but the given next link, leaving this
     * node unchanged.
     */
    public ValueNode2<K, V> copy(ValueNode2<K, V> next) {
        ValueNode2<K, V> copy = new ValueNode2<>(this.key, this.hash, next);
        copy.value = this.value;
        return copy;
    }
}
