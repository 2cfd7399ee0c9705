package app.util;

import java.util.Map;

/**
 * Used to generate the map.
 *
 * @param <K> The map key type.
 * @param <V> The map value type.
 */

public final class CacheBuilder<K, V> extends MapBuilder<K, V, ValueProvider<V>> {

    /**
     * Instantiates a new builder with the specified capacity; the second argument is ignored.
     */


    public CacheBuilder(int capacity, Base caches) {
        this(capacity);
    }

    public CacheBuilder(int capacity) {
        super(capacity);
    }

    /**
     * Adds the specified key-value pair into the map.
     *
     * @param key   the key
     * @param value the value of the key
     * @return this
     */


    @Override
    public CacheBuilder<K, V> putEntry(K key, ValueProvider<V> value) {
        super.putEntry(key, value);
        return this;
    }

    /**
     * Adds pairs contained in the supplied map into the map.
     *
     * @param map the map contains pairs
     * @return this
     */


    @Override
    public CacheBuilder<K, V> putAll(ValueProvider<Map<K, ValueProvider<V>>> map) {
        super.putAll(map);
        return this;
    }

    /**
     * Builds a supplier over the accumulated entries.
     *
     * @return the map supplier
     */


    public MapSupplier<K, V> build() {
        return new MapSupplier<>(entries, null);
    }
}
