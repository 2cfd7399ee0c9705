package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map-backed multimap that holds each key's values in a set, so a pair is held at most once. */
public abstract class BaseMultimap<K, V> extends MapBackedMultimap<K, V> implements SetValuedMultimap<K, V> {

    public BaseMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    /** A new, empty set for the values of one key. */
    public abstract Set<V> createCollection();

    @Override
    public Set<V> createValues() {
        return createCollection();
    }

    @Override
    public <E> Collection<E> wrapCollection(Collection<E> collection) {
        return Collections.unmodifiableSet((Set<E>) collection);
    }

    @Override
    public Collection<V> createCollection(@NullableDecl K key, Collection<V> collection) {
        return new CountingKeySet(this, key, (Set<V>) collection);
    }

    @Override
    public Set<V> get(@NullableDecl K key) {
        return (Set<V>) super.get(key);
    }

    @Override
    public Set<V> removeAll(@NullableDecl Object key) {
        return (Set<V>) super.removeAll(key);
    }

    @Override
    public Set<V> replaceValues(@NullableDecl K key, Iterable<? extends V> values) {
        return (Set<V>) super.replaceValues(key, values);
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return new EntrySet();
    }
}
