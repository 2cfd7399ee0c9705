/*
 * Base class that passes get, getUnchecked, getAll, apply and invalidate unchanged to the
 * ComputingCache that a subclass returns from delegate(). The other cache operations come from
 * DelegatingCache.
 */
package app.util;

import java.util.concurrent.ExecutionException;

public abstract class ForwardingLoadingCache<K, V> extends DelegatingCache<K, V> implements ComputingCache<K, V> {
    /**
     * Narrowed to ComputingCache so that the loading calls below compile against it; each
     * forwarded method calls it again rather than caching the result.
     */
    @Override
    public abstract ComputingCache<K, V> delegate();

    public ForwardingLoadingCache() {
    }

    @Override
    public V get(K obj) throws ExecutionException {
        return delegate().get(obj);
    }

    @Override
    public V getUnchecked(K obj) {
        return delegate().getUnchecked(obj);
    }

    @Override
    public ImmutableMap<K, V> getAll(Iterable<? extends K> iterable) throws ExecutionException {
        return delegate().getAll(iterable);
    }

    @Override
    public V apply(K obj) {
        return delegate().apply(obj);
    }

    @Override
    public void invalidate(K obj) {
        delegate().invalidate(obj);
    }
}
