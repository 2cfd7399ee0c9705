package app.util;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The live key set of a map: it walks the map's entries, and removing a key removes its entry.
 * The sorted-set members serve the navigable key sets built on it, over a sorted map.
 */
public class MapKeyView<K, V> extends AbstractSet<K> {
    public final Map<K, V> map;

    public MapKeyView(Map<K, V> map) {
        this.map = Preconditions6.checkNotNull(map);
    }

    public Map<K, V> navigableMap() {
        return map;
    }

    @Override
    public Iterator<K> iterator() {
        return new KeyIterator4(map.entrySet().iterator());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean remove(@NullableDecl Object o) {
        if (contains(o)) {
            map.remove(o);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }

    public Comparator<? super K> comparator() {
        return ((SortedMap<K, V>) navigableMap()).comparator();
    }

    public K first() {
        return ((SortedMap<K, V>) navigableMap()).firstKey();
    }

    public K last() {
        return ((SortedMap<K, V>) navigableMap()).lastKey();
    }
}
