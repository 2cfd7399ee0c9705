/*
 * Every Map method forwards to delegate(), which a subclass supplies, so reads and writes go
 * straight through to that map.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map that hands every call to the map from {@link #delegate()}. */
public abstract class ForwardingMap<K, V> extends ForwardingObject implements Map<K, V> {

    public ForwardingMap() {
    }

    @Override
    public abstract Map<K, V> delegate();

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public V remove(Object key) {
        return delegate().remove(key);
    }

    @Override
    public void clear() {
        delegate().clear();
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
    public V get(@NullableDecl Object key) {
        return delegate().get(key);
    }

    @Override
    public V put(K key, V value) {
        return delegate().put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        delegate().putAll(map);
    }

    @Override
    public Set<K> keySet() {
        return delegate().keySet();
    }

    @Override
    public Collection<V> values() {
        return delegate().values();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return delegate().entrySet();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        // Identity is checked first; otherwise the wrapper equals whatever the delegate equals,
        // including the delegate itself.
        return object == this || delegate().equals(object);
    }

    @Override
    public int hashCode() {
        // Uses the delegate's hash, which keeps hashCode consistent with equals.
        return delegate().hashCode();
    }
}
