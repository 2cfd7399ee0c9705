/*
 * Multimap that forwards each operation to the Multimap returned by delegate(), which subclasses
 * must supply. A subclass overrides single methods to change them and inherits the rest.
 * delegate() is called again for every operation, so the backing map may change between calls.
 * Views such as asMap, keys, keySet and entries come straight from the delegate, so writes through
 * them do not pass through any overrides here.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ForwardingMultimap<K, V> extends ForwardingObject implements Multimap<K, V> {
    @Override
    public abstract Multimap<K, V> delegate();

    @Override
    public Map<K, Collection<V>> asMap() {
        return delegate().asMap();
    }

    @Override
    public void clear() {
        delegate().clear();
    }

    @Override
    public boolean containsEntry(@NullableDecl Object key, @NullableDecl Object value) {
        return delegate().containsEntry(key, value);
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        return delegate().containsKey(key);
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        return delegate().containsValue(value);
    }

    @Override
    public Collection<Map.Entry<K, V>> entries() {
        return delegate().entries();
    }

    @Override
    public Collection<V> get(@NullableDecl K key) {
        return delegate().get(key);
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public Multiset<K> keys() {
        return delegate().keys();
    }

    @Override
    public Set<K> keySet() {
        return delegate().keySet();
    }

    @Override
    public boolean put(K key, V value) {
        return delegate().put(key, value);
    }

    @Override
    public boolean putAll(K key, Iterable<? extends V> values) {
        return delegate().putAll(key, values);
    }

    @Override
    public boolean putAll(Multimap<? extends K, ? extends V> multimap) {
        // Forwarded as one call, so an overridden put in a subclass is not called for each pair.
        return delegate().putAll(multimap);
    }

    @Override
    public boolean remove(@NullableDecl Object key, @NullableDecl Object value) {
        return delegate().remove(key, value);
    }

    @Override
    public Collection<V> removeAll(@NullableDecl Object key) {
        // The returned collection is whatever the delegate returns for the removed values.
        return delegate().removeAll(key);
    }

    @Override
    public Collection<V> replaceValues(K key, Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public Collection<V> values() {
        return delegate().values();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        // Checks identity first, then delegate equality. A wrapper equals its own delegate from
        // this side, while the reverse depends on the delegate's equals.
        return object == this || delegate().equals(object);
    }

    @Override
    public int hashCode() {
        // Hashes the same way as the delegate, which keeps it consistent with equals.
        return delegate().hashCode();
    }
}
