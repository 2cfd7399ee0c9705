/*
 * Holds a map of suppliers. Each call to get invokes every supplier once and returns an
 * unmodifiable snapshot of the results, in the held map's iteration order.
 */
package app.util;

import java.util.Collections;
import java.util.Map;

public final class MapOfSuppliers<K, V> extends UnmodifiableMapHolder<K, V, V> {
    public static final Supplier<Map<Object, Object>> EMPTY_SUPPLIER = Suppliers.ofInstance(Collections.emptyMap());

    public MapOfSuppliers(Map<K, Supplier<V>> suppliers) {
        super(suppliers);
    }

    public MapOfSuppliers(Map suppliers, MapOfSuppliersAccess access) {
        this(suppliers);
    }

    public static <K, V> MapBuilder3<K, V> builder(int initialCapacity) {
        return new MapBuilder3<>(initialCapacity, null);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Supplier<Map<K, V>> emptySupplier() {
        // Casting through Supplier<?> lets one shared empty-map supplier serve every key and value
        // type. The empty map it returns contains no K or V that could have the wrong type.
        return (Supplier<Map<K, V>>) (Supplier<?>) EMPTY_SUPPLIER;
    }

    @Override
    public Map<K, V> get() {
        // Sized to the held map's entry count.
        Map<K, V> result = CollectionUtils.newLinkedHashMapWithExpectedSize(getMap().size());
        for (Map.Entry<K, ValueProvider<V>> entry : getMap().entrySet()) {
            // Suppliers are invoked here on each get, so results are never cached between calls.
            result.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(result);
    }
}
