/*
 * Provides a map view restricted by an entry predicate. filteredEntries filters the backing map's
 * entry set with that predicate, and the entry and key set views are built on this map. The static
 * helpers edit the backing map directly through its entry iterator and touch only entries the
 * predicate accepts.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilteredMap<K, V> extends AbstractFilteredMap<K, V> {
    public final Set<Map.Entry<K, V>> filteredEntries;

    public FilteredMap(Map<K, V> map, Matcher3<? super Map.Entry<K, V>> predicate) {
        super(map, predicate);
        // This runs after super, so this.predicate is already assigned when the filter is built.
        this.filteredEntries = Sets.filter(map.entrySet(), this.predicate);
    }

    @Override
    public Set<Map.Entry<K, V>> createEntrySet() {
        return new CollectionWrapper(this, null);
    }

    @Override
    public Set<K> createKeySet() {
        return new KeySetView(this);
    }

    /**
     * Removes each accepted entry whose key is absent from collection; rejected entries stay even
     * if their key is absent. Example: for map {a=1, b=2}, predicate value > 1 and collection [a],
     * only b is removed, and the result is true.
     */
    public static <K, V> boolean retainAllKeys(Map<K, V> map, Matcher3<? super Map.Entry<K, V>> predicate, Collection<?> collection) {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        boolean changed = false;
        while (it.hasNext()) {
            Map.Entry<K, V> entry = it.next();
            if (predicate.test(entry) && !collection.contains(entry.getKey())) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the scan.
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Mirrors retainAllKeys: removes accepted entries whose key is in collection and reports
     * whether anything was removed.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Matcher3<? super Map.Entry<K, V>> predicate, Collection<?> collection) {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        boolean changed = false;
        while (it.hasNext()) {
            Map.Entry<K, V> entry = it.next();
            if (predicate.test(entry) && collection.contains(entry.getKey())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Behaves exactly like removeAllKeys under a second name.
     */
    public static <K, V> boolean removeMatchingKeys(Map<K, V> map, Matcher3<? super Map.Entry<K, V>> predicate, Collection<?> collection) {
        return removeAllKeys(map, predicate, collection);
    }

    public static <K, V> boolean retainMatchingKeys(Map<K, V> map, Matcher3<? super Map.Entry<K, V>> predicate, Collection<?> collection) {
        return retainAllKeys(map, predicate, collection);
    }
}
