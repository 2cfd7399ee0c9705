/*
 * Presents a multimap's map view as a set of key-to-values entries. Iteration walks the multimap's
 * keys and pairs each with its values; size, membership and removal go through the map view.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The entries of a multimap's map view ({@link MultimapAsMap}): each key with its live values; removing an entry
 * removes the key and all its values.
 */
public final class AsMapEntrySet<K, V> extends AbstractSet<Map.Entry<K, Collection<V>>> {
    public final MultimapAsMap<K, V> map;

    public AsMapEntrySet(MultimapAsMap<K, V> map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<K, Collection<V>>> iterator() {
        final Multimap<K, V> multimap = MultimapAsMap.getMultimap(map);
        return EntryIterators.transform(multimap.keySet(), new Function5<K, Collection<V>>() {
            @Override
            public Collection<V> apply(K key) {
                return multimap.get(key);
            }
        });
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
        Collection<V> values = map.get(entry.getKey());
        // An entry matches only when its key has values in the view and they equal the entry's
        // value. Anything that is not an entry never matches.
        return values != null && values.equals(entry.getValue());
    }

    @Override
    public boolean remove(Object o) {
        // Checking membership first means an entry whose values differ leaves the key untouched.
        if (!contains(o)) {
            return false;
        }
        map.removeKey(((Map.Entry<?, ?>) o).getKey());
        return true;
    }
}
