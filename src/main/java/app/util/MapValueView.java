package app.util;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The live values of a map: it walks the map's entries, and removing a value removes its entry. */
public class MapValueView<K, V> extends AbstractCollection<V> {
    public final Map<K, V> map;

    public MapValueView(Map<K, V> map) {
        this.map = Preconditions6.checkNotNull(map);
    }

    @Override
    public Iterator<V> iterator() {
        return new EntryValueIterator(map.entrySet().iterator());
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
        return map.containsValue(o);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
