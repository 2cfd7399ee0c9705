package app.util;

import java.util.Map;

public final class MapBuilder3<K, V> extends MapBuilder<K, V, V> {

    public MapBuilder3(int capacity, EmptyHolder3 emptyHolder) {
        this(capacity);
    }

    public MapBuilder3(int capacity) {
        super(capacity);
    }

    @Override
    public MapBuilder3<K, V> putEntry(K key, ValueProvider<V> sv) {
        super.putEntry(key, sv);
        return this;
    }

    @Override
    public MapBuilder3<K, V> putAll(ValueProvider<Map<K, V>> smm) {
        super.putAll(smm);
        return this;
    }

    public MapOfSuppliers<K, V> build() {
        return new MapOfSuppliers<>(entries, null);
    }

}
