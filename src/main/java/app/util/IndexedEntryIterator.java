package app.util;

import java.util.Map;

/** Iterates the entries of an {@link IndexedMap} in index order. */
public class IndexedEntryIterator<K, V> extends IndexedListIterator<Map.Entry<K, V>> {
    public final IndexedMap<K, V> map;

    public IndexedEntryIterator(IndexedMap<K, V> map, int size) {
        super(size, 0);
        this.map = map;
    }

    @Override
    public Map.Entry<K, V> get(int index) {
        return map.entryAt(index);
    }
}
