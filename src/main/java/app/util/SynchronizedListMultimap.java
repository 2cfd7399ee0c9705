/*
 * List-valued variant of SynchronizedMultimap. Each overridden operation locks the shared mutex
 * and forwards to the delegate, narrowing return types to List.
 */
package app.util;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SynchronizedListMultimap<K, V> extends SynchronizedMultimap<K, V> implements ListMultimap<K, V> {
    public static final long VERSION_ID = 0L;

    public SynchronizedListMultimap(ListMultimap<K, V> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public ListMultimap<K, V> delegate() {
        // The cast holds because the constructor accepts only a ListMultimap.
        return (ListMultimap<K, V>) super.delegate();
    }

    @Override
    public List<V> get(K key) {
        synchronized (mutex) {
            // The returned list is itself wrapped with the same mutex, so later operations on it
            // lock the same monitor as the multimap.
            return SynchronizedWrappers.wrapList(delegate().get(key), mutex);
        }
    }

    @Override
    public List<V> removeAll(Object key) {
        synchronized (mutex) {
            // The list of removed values comes back from the delegate without a synchronized
            // wrapper.
            return delegate().removeAll(key);
        }
    }

    @Override
    public List<V> replaceValues(K key, Iterable<? extends V> values) {
        synchronized (mutex) {
            return delegate().replaceValues(key, values);
        }
    }
}
