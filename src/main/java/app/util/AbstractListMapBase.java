/*
 * Stores an immutable map as two parallel arrays and rebuilds it on deserialization through a
 * builder that the subclass supplies.
 */
package app.util;

import java.io.Serializable;
import java.util.Map;

/** The serialized form of an immutable map: its keys and values; read back through a builder. */
public abstract class AbstractListMapBase<K, V> implements Serializable {
    private static final long serialVersionUID = 0;

    public final Object[] keys;
    public final Object[] values;

    public AbstractListMapBase(ImmutableMap<K, V> map) {
        keys = new Object[map.size()];
        values = new Object[map.size()];
        int i = 0;
        // Key i and value i come from the same entry, in the map's entry order.
        for (Map.Entry<K, V> entry : map.entrySet()) {
            keys[i] = entry.getKey();
            values[i] = entry.getValue();
            i++;
        }
    }

    public abstract ImmutableMapBuilder3<K, V> newBuilder(int size);

    @SuppressWarnings("unchecked")
    public Object readResolve() {
        // The builder is sized to the entry count and gets the pairs back in stored order.
        ImmutableMapBuilder3<K, V> builder = newBuilder(keys.length);
        for (int i = 0; i < keys.length; i++) {
            builder.put((K) keys[i], (V) values[i]);
        }
        return builder.build();
    }
}
