package app.util;

import java.util.Map;

/** A multimap over a map: each key has at most one value, the map's. */
public class KeyedStore<K, V> {
    public final Map<K, V> entries;

    public KeyedStore(Map<K, V> entries) {
        this.entries = Preconditions6.checkNotNull(entries);
    }

    /** The values of the key: its value in the map, or none. */
    public KeySetView2 get(K key) {
        return new KeySetView2(this, key);
    }
}
