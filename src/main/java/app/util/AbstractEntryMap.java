/*
 * Read-only map base whose subclasses supply only an entry iterator; the key, entry and value
 * views are all built as wrappers over this map.
 */
package app.util;

import java.util.Map;

public abstract class AbstractEntryMap<K, V> extends ReadOnlyMap<K, V> {
    public abstract UnmodifiableIterator<Map.Entry<K, V>> createEntries();

    @Override
    public ElementFilter<K> createKeySet() {
        return new KeyListView<>(this);
    }

    @Override
    public ElementFilter<Map.Entry<K, V>> createEntrySet() {
        return new MapKeySetView4(this);
    }

    @Override
    public ImmutableCollection<V> createValues() {
        return new ValueView<>(this);
    }
}
