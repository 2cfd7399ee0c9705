/*
 * Each read method asks delegate() afresh and wraps what it returns in a JDK or in-tree read-only
 * wrapper, so nothing it hands out offers a way to change the delegate.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A read-only view of a set multimap: reads go to the multimap and show its changes, its views are read-only too,
 * and every change throws {@link UnsupportedOperationException}.
 */
public class ReadOnlyMultimap<K, V> extends ForwardingSetMultimap<K, V> {
    public final SetValuedMultimap<K, V> delegate;

    public ReadOnlyMultimap(SetValuedMultimap<K, V> delegate) {
        // A null delegate is rejected at construction rather than on first use.
        this.delegate = Preconditions6.checkNotNull(delegate);
    }

    @Override
    public SetValuedMultimap<K, V> delegate() {
        return delegate;
    }

    @Override
    public Set<V> get(@NullableDecl K key) {
        // A new wrapper is made on every call; none is cached.
        return Collections.unmodifiableSet(delegate().get(key));
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return Collections.unmodifiableSet(delegate().entries());
    }

    @Override
    public Set<K> keySet() {
        return Collections.unmodifiableSet(delegate().keySet());
    }

    @Override
    public Multiset<K> keys() {
        // Keys with their counts, wrapped by UnmodifiableMultiset.
        return new UnmodifiableMultiset<K>(delegate().keys());
    }

    @Override
    public Collection<V> values() {
        return Collections.unmodifiableCollection(delegate().values());
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        // Two layers are wrapped, the map itself and, through the transform, each value
        // collection, so neither the map nor any of its value collections can be changed through
        // this view.
        return Collections.unmodifiableMap(EntryIterators.transform(delegate().asMap(),
                new Function5<Collection<V>, Collection<V>>() {
                    @Override
                    public Collection<V> apply(Collection<V> values) {
                        return Collections.unmodifiableCollection(values);
                    }
                }));
    }

    @Override
    public boolean put(K key, V value) {
        // Throws even when the call would change nothing, such as adding a pair already present.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean putAll(K key, Iterable<? extends V> values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean putAll(Multimap<? extends K, ? extends V> multimap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(@NullableDecl Object key, @NullableDecl Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<V> removeAll(@NullableDecl Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Throws even on an empty multimap.
        throw new UnsupportedOperationException();
    }
}
