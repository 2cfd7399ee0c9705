/*
 * Views an IndexedMap as a Set: subclasses turn a slot index into an element, and size and clear
 * pass straight through to the map.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * 遍历的映射，节点的map
 */
public abstract class MapView<K, V, T> extends AbstractSet<T> {
    public final IndexedMap<K, V> map;

    public MapView(IndexedMap<K, V> map) {
        this.map = map;
    }

    public abstract T elementAt(int index);

    @Override
    public Iterator<T> iterator() {
        return new CompactHashIterator(this);
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
