/*
 * Narrows MultiValueMapBuilder so chained calls keep the ImmutableMapBuilder type. Each override
 * forwards to the superclass and returns this, and build() casts the superclass result to
 * ImmutableBiMap. Storage, ordering and duplicate handling all come from the superclass.
 */
package app.util;

import java.util.Comparator;
import java.util.Map;

public final class ImmutableMapBuilder<K, V> extends MultiValueMapBuilder<K, V> {

    @Override
    public ImmutableMapBuilder<K, V> put(K key, V value) {
        super.put(key, value);
        return this;
    }

    @Override
    public ImmutableMapBuilder<K, V> putEntry(Map.Entry<? extends K, ? extends V> entry) {
        super.putEntry(entry);
        return this;
    }

    @Override
    public ImmutableMapBuilder<K, V> putAllEntries(Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
        super.putAllEntries(entries);
        return this;
    }

    @Override
    public ImmutableMapBuilder<K, V> putAll(K key, Iterable<? extends V> values) {
        super.putAll(key, values);
        return this;
    }

    @Override
    public ImmutableMapBuilder<K, V> putValues(K key, V... values) {
        super.putValues(key, values);
        return this;
    }

    @Override
    public ImmutableMapBuilder<K, V> putAllFromMultimap(Multimap<? extends K, ? extends V> multimap) {
        super.putAllFromMultimap(multimap);
        return this;
    }

    @Override
    public ImmutableMapBuilder<K, V> orderKeysBy(Comparator<? super K> keyComparator) {
        super.orderKeysBy(keyComparator);
        return this;
    }

    @Override
    public ImmutableMapBuilder<K, V> orderValuesBy(Comparator<? super V> valueComparator) {
        super.orderValuesBy(valueComparator);
        return this;
    }

    @Override
    public ImmutableMapBuilder<K, V> putAllFromBuilder(MultiValueMapBuilder<K, V> builder) {
        super.putAllFromBuilder(builder);
        return this;
    }

    @Override
    public ImmutableBiMap<K, V> build() {
        // The cast holds only if super.build() returns an ImmutableBiMap; any other map throws
        // ClassCastException here.
        return (ImmutableBiMap<K, V>) super.build();
    }
}
