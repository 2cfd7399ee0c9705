package app.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Views of maps. */
public final class MapViews {

    private MapViews() {
    }

    /** A view of the map whose methods hold the given lock. */
    public static <K, V> Map<K, V> wrap(Map<K, V> map, @NullableDecl Object mutex) {
        return SyncViews.mapView(map, mutex);
    }

    /** A live view of the set as a map: each element maps to what {@code function} gives for it. */
    public static <K, V> Map<K, V> asMap(final Set<K> set, final Function5<? super K, V> function) {
        return new AbstractMap<K, V>() {
            @Override
            public Set<Map.Entry<K, V>> entrySet() {
                return new AbstractSet<Map.Entry<K, V>>() {
                    @Override
                    public Iterator<Map.Entry<K, V>> iterator() {
                        return EntryIterators.entryIterator(set, function);
                    }

                    @Override
                    public int size() {
                        return set.size();
                    }
                };
            }

            @Override
            public boolean containsKey(@NullableDecl Object key) {
                return set.contains(key);
            }

            @Override
            public V get(@NullableDecl Object key) {
                return set.contains(key) ? function.apply((K) key) : null;
            }
        };
    }
}
