/*
 * Specializes the map-backed multimap so each key's values are held in the SortedSet that
 * createCollection gives. The overrides cast the base class results back to SortedSet, which holds
 * only while every value collection is one.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map-backed multimap that holds each key's values in a sorted set. */
public abstract class AbstractMapMultimap<K, V> extends BaseMultimap<K, V> implements SortedSetMultimap<K, V> {

    public AbstractMapMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public abstract SortedSet<V> createCollection();

    @Override
    public <E> Collection<E> wrapCollection(Collection<E> collection) {
        // The cast requires a SortedSet; the view returned cannot be modified.
        return Collections.unmodifiableSortedSet((SortedSet<E>) collection);
    }

    @Override
    public Collection<V> createCollection(@NullableDecl K key, Collection<V> collection) {
        // Wraps the key's sorted set in a WrappedSortedValueSet bound to this multimap and that
        // key.
        return new WrappedSortedValueSet(this, key, (SortedSet<V>) collection, null);
    }

    @Override
    public SortedSet<V> get(@NullableDecl K key) {
        return (SortedSet<V>) super.get(key);
    }

    @Override
    public SortedSet<V> removeAll(@NullableDecl Object key) {
        return (SortedSet<V>) super.removeAll(key);
    }

    @Override
    public SortedSet<V> replaceValues(@NullableDecl K key, Iterable<? extends V> values) {
        return (SortedSet<V>) super.replaceValues(key, values);
    }
}
