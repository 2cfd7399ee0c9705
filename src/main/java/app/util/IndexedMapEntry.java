package app.util;

/** The entry at one index of an {@link IndexedMap}: reads and writes through to the map. */
public class IndexedMapEntry<K, V> extends AbstractEntry<K, V> {
    public final IndexedMap<K, V> map;
    public final int index;

    public IndexedMapEntry(IndexedMap<K, V> map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public K getKey() {
        return map.getKeyAt(index);
    }

    @Override
    public V getValue() {
        return map.valueAt(index);
    }

    @Override
    public V setValue(V value) {
        return map.setValueAt(index, value);
    }
}
