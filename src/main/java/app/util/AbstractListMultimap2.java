/*
 * Narrows the collection results of MapBackedMultimap to lists: get, removeAll and replaceValues
 * cast the superclass result to List, emptyValues returns an immutable empty list, and
 * wrapCollection hands out an unmodifiable list view. Subclasses supply each key's list through
 * createValues, so the casts hold only while the collections stored per key are lists.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Map-backed multimap whose values for each key are held in lists. Subclasses supply the list
 * for a key through {@link #createValues()}.
 */
public abstract class AbstractListMultimap2<K, V> extends MapBackedMultimap<K, V> implements ListMultimap<K, V> {

    public AbstractListMultimap2(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public abstract List<V> createValues();

    @Override
    public List<V> emptyValues() {
        return Collections.emptyList();
    }

    @Override
    public List<V> get(@NullableDecl K key) {
        return (List<V>) super.get(key);
    }

    @Override
    public List<V> removeAll(@NullableDecl Object key) {
        return (List<V>) super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(@NullableDecl K key, Iterable<? extends V> values) {
        return (List<V>) super.replaceValues(key, values);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return super.asMap();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        return super.equals(object);
    }

    public static final long SERIAL_VERSION = 6588350623831699109L;

    @Override
    public boolean put(@NullableDecl K key, @NullableDecl V value) {
        return super.put(key, value);
    }

    @Override
    public <E> Collection<E> wrapCollection(Collection<E> collection) {
        // The cast assumes the collection reaching here is a List; any other Collection type
        // throws ClassCastException.
        return Collections.unmodifiableList((List<E>) collection);
    }

    @Override
    public Collection<V> createCollection(K key, Collection<V> collection) {
        // Wraps the key's stored collection as a list view; the cast requires that stored
        // collection to be a List.
        return wrapList(key, (List<V>) collection, null);
    }
}
