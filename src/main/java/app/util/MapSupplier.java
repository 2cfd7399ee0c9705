/*
 * Exposes the held map of value providers through InstanceSource.get, which returns the holder's
 * getMap result. builder creates a CacheBuilder for a given concurrency level.
 */
package app.util;

import java.util.Map;

/**
 * Supplies a map of value providers held by this instance.
 */
public final class MapSupplier<K, V> extends UnmodifiableMapHolder<K, V, ValueProvider<V>> implements InstanceSource<Map<K, ValueProvider<V>>> {
    /**
     * The Base argument is not used; only the map is passed on.
     */
    public MapSupplier(Map map, Base base) {
        this(map);
    }

    public static <K, V> CacheBuilder<K, V> builder(int concurrencyLevel) {
        return new CacheBuilder<>(concurrencyLevel, null);
    }

    public MapSupplier(Map<K, ValueProvider<V>> map) {
        super(map);
    }

    @Override
    public Map<K, ValueProvider<V>> get() {
        return getMap();
    }
}
