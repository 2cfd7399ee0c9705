/*
 * Sorted-set view of a FilteredSortedMap's keys. Ordering comes from the comparator of the map's
 * delegate, range views are the key sets of the matching submaps cast to SortedSet, and first and
 * last are the map's first and last keys.
 */
package app.util;

import java.util.Comparator;
import java.util.SortedSet;

public class SortedKeySet extends KeySetView implements SortedSet {
    public final FilteredSortedMap map;

    public SortedKeySet(FilteredSortedMap filteredSortedMap) {
        super(filteredSortedMap);
        this.map = filteredSortedMap;
    }

    @Override // java.util.SortedSet
    public Comparator comparator() {
        return this.map.delegate().comparator();
    }

    @Override // java.util.SortedSet
    public SortedSet subSet(Object obj, Object obj2) {
        return (SortedSet) this.map.subMap(obj, obj2).keySet();
    }

    @Override // java.util.SortedSet
    public SortedSet headSet(Object obj) {
        return (SortedSet) this.map.headMap(obj).keySet();
    }

    @Override // java.util.SortedSet
    public SortedSet tailSet(Object obj) {
        return (SortedSet) this.map.tailMap(obj).keySet();
    }

    @Override // java.util.SortedSet
    public Object first() {
        return this.map.firstKey();
    }

    @Override // java.util.SortedSet
    public Object last() {
        return this.map.lastKey();
    }
}
