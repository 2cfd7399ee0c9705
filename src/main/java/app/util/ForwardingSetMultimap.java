package app.util;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A set multimap which forwards all its method calls to another set multimap.
 */
public abstract class ForwardingSetMultimap<K, V> extends ForwardingMultimap<K, V> implements
        SetValuedMultimap<K, V> {

    /**
     * Returns the backing delegate instance that methods are forwarded to.
     */
    @Override
    public abstract SetValuedMultimap<K, V> delegate();

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return delegate().entries();
    }

    @Override
    public Set<V> removeAll(@NullableDecl Object key) {
        return delegate().removeAll(key);
    }

    @Override
    public Set<V> get(@NullableDecl K key) {
        return delegate().get(key);
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }
}
