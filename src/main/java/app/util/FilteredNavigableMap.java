/*
 * Presents a navigable map whose keys come straight from a backing NavigableMap and whose values
 * are computed by the transformer from each backing entry. Key-only queries and key sets go
 * directly to the backing map. Entry queries run the backing entry through transformEntry, and
 * sub-views and the descending view are wrapped again with the same transformer so their values
 * stay computed. The overloads without a bounds flag use the standard NavigableMap defaults.
 */
package app.util;

import java.util.NavigableMap;
import java.util.NavigableSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A navigable map view whose values are computed from the entries of a backing map.
 */
public class FilteredNavigableMap<K, V1, V2> extends EntryTransformingSortedMap<K, V1, V2>
        implements NavigableMap<K, V2> {

    public FilteredNavigableMap(
            NavigableMap<K, V1> fromMap,
            BinaryMapper<? super K, ? super V1, V2> function) {
        super(fromMap, function);
    }

    /**
     * Narrows the superclass delegate so the navigation methods below can be called on it.
     */
    @Override public NavigableMap<K, V1> delegate() {
        return (NavigableMap<K, V1>) super.delegate();
    }

    @Override public Entry<K, V2> ceilingEntry(K key) {
        // For example, with backing keys 1 and 5, ceilingEntry(3) returns the entry for 5 with its
        // value transformed, and ceilingEntry(6) returns null.
        return transformEntry(delegate().ceilingEntry(key));
    }

    @Override public K ceilingKey(K key) {
        return delegate().ceilingKey(key);
    }

    @Override public NavigableSet<K> descendingKeySet() {
        // Keys are not transformed, so the backing map's key set serves as it is.
        return delegate().descendingKeySet();
    }

    @Override public NavigableMap<K, V2> descendingMap() {
        return EntryIterators.transformEntries(delegate().descendingMap(), transformer);
    }

    @Override public Entry<K, V2> firstEntry() {
        return transformEntry(delegate().firstEntry());
    }

    @Override public Entry<K, V2> floorEntry(K key) {
        return transformEntry(delegate().floorEntry(key));
    }

    @Override public K floorKey(K key) {
        return delegate().floorKey(key);
    }

    @Override public NavigableMap<K, V2> headMap(K toKey) {
        // toKey itself is excluded, as NavigableMap requires of this overload.
        return headMap(toKey, false);
    }

    @Override public NavigableMap<K, V2> headMap(K toKey, boolean inclusive) {
        return EntryIterators.transformEntries(delegate().headMap(toKey, inclusive), transformer);
    }

    @Override public Entry<K, V2> higherEntry(K key) {
        return transformEntry(delegate().higherEntry(key));
    }

    @Override public K higherKey(K key) {
        return delegate().higherKey(key);
    }

    @Override public Entry<K, V2> lastEntry() {
        return transformEntry(delegate().lastEntry());
    }

    @Override public Entry<K, V2> lowerEntry(K key) {
        return transformEntry(delegate().lowerEntry(key));
    }

    @Override public K lowerKey(K key) {
        return delegate().lowerKey(key);
    }

    @Override public NavigableSet<K> navigableKeySet() {
        return delegate().navigableKeySet();
    }

    @Override public Entry<K, V2> pollFirstEntry() {
        // The entry is removed from the backing map first and then transformed; a null from an
        // empty map stays null.
        return transformEntry(delegate().pollFirstEntry());
    }

    @Override public Entry<K, V2> pollLastEntry() {
        return transformEntry(delegate().pollLastEntry());
    }

    @Override public NavigableMap<K, V2> subMap(
            K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
        return EntryIterators.transformEntries(
                delegate().subMap(fromKey, fromInclusive, toKey, toInclusive), transformer);
    }

    @Override public NavigableMap<K, V2> subMap(K fromKey, K toKey) {
        // The lower bound is inclusive and the upper exclusive, so subMap(2, 5) covers keys 2 up
        // to but not including 5.
        return subMap(fromKey, true, toKey, false);
    }

    @Override public NavigableMap<K, V2> tailMap(K fromKey) {
        return tailMap(fromKey, true);
    }

    @Override public NavigableMap<K, V2> tailMap(K fromKey, boolean inclusive) {
        return EntryIterators.transformEntries(delegate().tailMap(fromKey, inclusive), transformer);
    }

    private @NullableDecl
    Entry<K, V2> transformEntry(@NullableDecl Entry<K, V1> entry) {
        // A null entry means the backing map had no such key, so null passes through without
        // calling the transformer.
        return (entry == null) ? null : EntryIterators.transformMapEntry(transformer, entry);
    }
}
