/*
 * Presents the keys of a NavigableMap as a NavigableSet by routing each query to the map's key
 * methods, so the set reads the map live and polling removes entries from it. For keys {1, 3, 5},
 * lower(3) is 1, floor(3) is 3, ceiling(4) is 5 and higher(5) is null.
 */
package app.util;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public class NavigableKeySet<K, V> extends MapKeyView<K, V> implements NavigableSet<K> {

    public NavigableKeySet(NavigableMap<K, V> map) {
        super(map);
    }

    @Override
    public NavigableMap<K, V> navigableMap() {
        return (NavigableMap<K, V>) map;
    }

    @Override
    public K lower(K k) {
        return navigableMap().lowerKey(k);
    }

    @Override
    public K floor(K k) {
        return navigableMap().floorKey(k);
    }

    @Override
    public K ceiling(K k) {
        return navigableMap().ceilingKey(k);
    }

    @Override
    public K higher(K k) {
        return navigableMap().higherKey(k);
    }

    /**
     * Removes the lowest entry from the backing map itself, not just from this view, and returns
     * its key through keyOrNull.
     */
    @Override
    public K pollFirst() {
        return EntryIterators.keyOrNull(navigableMap().pollFirstEntry());
    }

    @Override
    public K pollLast() {
        return EntryIterators.keyOrNull(navigableMap().pollLastEntry());
    }

    @Override
    public NavigableSet<K> descendingSet() {
        // Returns the map's own descending key set rather than another instance of this class.
        return navigableMap().descendingKeySet();
    }

    @Override
    public Iterator<K> descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public NavigableSet<K> subSet(
            K fromElement, boolean fromInclusive, K toElement, boolean toInclusive) {
        return navigableMap()
                .subMap(fromElement, fromInclusive, toElement, toInclusive)
                .navigableKeySet();
    }

    /**
     * Follows SortedSet bounds: the two-argument subSet and headSet exclude the upper bound, while
     * tailSet includes its lower bound.
     */
    @Override
    public SortedSet<K> subSet(K fromElement, K toElement) {
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public NavigableSet<K> headSet(K toElement, boolean inclusive) {
        return navigableMap().headMap(toElement, inclusive).navigableKeySet();
    }

    @Override
    public SortedSet<K> headSet(K toElement) {
        return headSet(toElement, false);
    }

    @Override
    public NavigableSet<K> tailSet(K fromElement, boolean inclusive) {
        return navigableMap().tailMap(fromElement, inclusive).navigableKeySet();
    }

    @Override
    public SortedSet<K> tailSet(K fromElement) {
        return tailSet(fromElement, true);
    }
}
