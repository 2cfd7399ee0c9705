/*
 * Each SortedMap method calls delegate() again on every call. subMap2 builds a range view from
 * comparator, tailMap and headMap instead of the delegate's own subMap.
 */
package app.util;

import java.util.Comparator;
import java.util.SortedMap;

/** A sorted map that hands every call to the sorted map {@link #delegate()} gives. */
public abstract class DelegatingSortedMap<K, V> extends ForwardingMap<K, V> implements SortedMap<K, V> {

    @Override
    public abstract SortedMap<K, V> delegate();

    @Override
    public Comparator<? super K> comparator() {
        return delegate().comparator();
    }

    @Override
    public K firstKey() {
        return delegate().firstKey();
    }

    @Override
    public K lastKey() {
        return delegate().lastKey();
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        return delegate().subMap(fromKey, toKey);
    }

    @Override
    public SortedMap<K, V> headMap(K toKey) {
        return delegate().headMap(toKey);
    }

    @Override
    public SortedMap<K, V> tailMap(K fromKey) {
        return delegate().tailMap(fromKey);
    }

    /** The keys from fromKey (inclusive) to toKey (exclusive), through tailMap and headMap. */
    @SuppressWarnings("unchecked")
    public SortedMap<K, V> subMap2(K fromKey, K toKey) {
        Comparator<Object> comparator = (Comparator<Object>) comparator();
        // Without a comparator, keys are compared by natural order, so the unchecked cast fails
        // with a ClassCastException if fromKey is not Comparable.
        int order = comparator == null ? ((Comparable<Object>) fromKey).compareTo(toKey) : comparator.compare(fromKey, toKey);
        // fromKey must not sort after toKey; with integers in natural order, 3 to 7 passes the
        // check and 7 to 3 fails it.
        Preconditions6.checkArgument(order <= 0);
        // tailMap goes through this wrapper and headMap through the view it returns, which gives
        // the keys at or above fromKey and below toKey.
        return tailMap(fromKey).headMap(toKey);
    }
}
