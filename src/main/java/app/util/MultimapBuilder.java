package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Collects key-value pairs, grouped by key in the order keys first came, into an immutable multimap of lists;
 * keys and values may be sorted by the comparators given.
 */
public class MultimapBuilder<K, V> {
    public final Map<K, Collection<V>> builderMap = new LinkedHashMap<K, Collection<V>>();
    @NullableDecl
    public Comparator<? super K> keyComparator;
    @NullableDecl
    public Comparator<? super V> valueComparator;

    public MultimapBuilder<K, V> put(K key, V value) {
        Preconditions6.checkNotNull(key);
        Preconditions6.checkNotNull(value);
        Collection<V> values = builderMap.get(key);
        if (values == null) {
            values = new ArrayList<V>();
            builderMap.put(key, values);
        }
        values.add(value);
        return this;
    }

    public MultimapBuilder<K, V> putEntry(Map.Entry<? extends K, ? extends V> entry) {
        return put(entry.getKey(), entry.getValue());
    }

    public MultimapBuilder<K, V> putAllEntries(Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
        for (Map.Entry<? extends K, ? extends V> entry : entries) {
            putEntry(entry);
        }
        return this;
    }

    public MultimapBuilder<K, V> putAllValues(K key, Iterable<? extends V> values) {
        Preconditions6.checkNotNull(key);
        for (V value : values) {
            put(key, value);
        }
        return this;
    }

    public MultimapBuilder<K, V> putValues(K key, V... values) {
        return putAllValues(key, Arrays.asList(values));
    }

    public MultimapBuilder<K, V> putAllFromMultimap(Multimap<? extends K, ? extends V> multimap) {
        for (Map.Entry<? extends K, ? extends Collection<? extends V>> entry : multimap.asMap().entrySet()) {
            putAllValues(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public MultimapBuilder<K, V> orderKeysBy(Comparator<? super K> keyComparator) {
        this.keyComparator = Preconditions6.checkNotNull(keyComparator);
        return this;
    }

    public MultimapBuilder<K, V> orderValuesBy(Comparator<? super V> valueComparator) {
        this.valueComparator = Preconditions6.checkNotNull(valueComparator);
        return this;
    }

    public MultimapBuilder<K, V> putAllFromBuilder(MultimapBuilder<K, V> builder) {
        for (Map.Entry<K, Collection<V>> entry : builder.builderMap.entrySet()) {
            putAllValues(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public ImmutableMapBase<K, V> build() {
        List<Map.Entry<K, Collection<V>>> entries = new ArrayList<Map.Entry<K, Collection<V>>>(builderMap.entrySet());
        if (keyComparator != null) {
            Collections.sort(entries, new Comparator<Map.Entry<K, Collection<V>>>() {
                @Override
                public int compare(Map.Entry<K, Collection<V>> a, Map.Entry<K, Collection<V>> b) {
                    return keyComparator.compare(a.getKey(), b.getKey());
                }
            });
        }
        return ImmutableBiMap.fromEntries(entries, valueComparator);
    }
}
