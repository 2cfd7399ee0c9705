/*
 * Makes a set-valued multimap usable from several threads by calling the delegate while holding
 * the shared mutex. get and entries pass their result sets, together with the same mutex, to
 * SynchronizedWrappers.set before returning them. removeAll and replaceValues return the
 * delegate's result sets without wrapping.
 */
package app.util;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SynchronizedSetMultimap<K, V> extends SynchronizedMultimap<K, V> implements SetValuedMultimap<K, V> {
    public static final long serialVersionUID = 0;
    @NullableDecl
    public transient Set<Map.Entry<K, V>> entrySetCache;

    public SynchronizedSetMultimap(SetValuedMultimap<K, V> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public SetValuedMultimap<K, V> delegate() {
        // The cast is expected to hold because the constructor takes only a SetValuedMultimap as
        // the delegate.
        return (SetValuedMultimap) super.delegate();
    }

    @Override
    public Set<V> removeAll(Object key) {
        Set removeAll;
        synchronized (this.mutex) {
            removeAll = delegate().removeAll(key);
        }
        return removeAll;
    }

    @Override
    public Set<V> get(K key) {
        Set set;
        synchronized (this.mutex) {
            set = SynchronizedWrappers.set(delegate().get(key), this.mutex);
        }
        return set;
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
        Set replaceValues;
        synchronized (this.mutex) {
            replaceValues = delegate().replaceValues(key, values);
        }
        return replaceValues;
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        synchronized (this.mutex) {
            // The check and assignment happen under the mutex, so concurrent first calls create
            // only one wrapper.
            if (this.entrySetCache == null) {
                this.entrySetCache = SynchronizedWrappers.set(delegate().entries(), this.mutex);
            }
            return this.entrySetCache;
        }
    }
}
