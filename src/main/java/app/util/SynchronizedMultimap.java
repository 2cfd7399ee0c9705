/*
 * Wraps a multimap so that each query and update runs inside synchronized(mutex), with the
 * delegate and mutex kept by MutexHolder. The keySet, values, entries, asMap and keys views are
 * built on first request and wrapped to lock on the same mutex. They are cached in fields, so
 * later calls return the same view object. The collection returned by get is wrapped afresh on
 * each call, keeping its kind, through SynchronizedWrappers.wrapCollection.
 */
package app.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A multimap whose methods, and those of its views, hold a lock. */
public class SynchronizedMultimap<K, V> extends MutexHolder implements Multimap<K, V>, Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The cached view fields are transient, so a deserialized instance starts with them null and
     * rebuilds them on demand.
     */
    @NullableDecl
    public transient Set<K> keySet;
    @NullableDecl
    public transient Collection<V> valuesCollection;
    @NullableDecl
    public transient Collection<Map.Entry<K, V>> entries;
    @NullableDecl
    public transient Map<K, Collection<V>> asMap;
    @NullableDecl
    public transient Multiset<K> keys;

    /**
     * A null mutex is passed to MutexHolder as it is, and what gets locked then is settled there.
     */
    public SynchronizedMultimap(Multimap<K, V> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public Multimap<K, V> delegate() {
        // The cast narrows MutexHolder's delegate back to a multimap, which holds because the
        // constructor passes a Multimap.
        return (Multimap<K, V>) super.delegate();
    }

    @Override
    public int size() {
        synchronized (this.mutex) {
            return delegate().size();
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (this.mutex) {
            return delegate().isEmpty();
        }
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        synchronized (this.mutex) {
            return delegate().containsKey(key);
        }
    }

    @Override
    public boolean containsValue(@NullableDecl Object value) {
        synchronized (this.mutex) {
            return delegate().containsValue(value);
        }
    }

    @Override
    public boolean containsEntry(@NullableDecl Object key, @NullableDecl Object value) {
        synchronized (this.mutex) {
            return delegate().containsEntry(key, value);
        }
    }

    @Override
    public boolean put(@NullableDecl K key, @NullableDecl V value) {
        synchronized (this.mutex) {
            return delegate().put(key, value);
        }
    }

    @Override
    public boolean remove(@NullableDecl Object key, @NullableDecl Object value) {
        synchronized (this.mutex) {
            return delegate().remove(key, value);
        }
    }

    @Override
    public boolean putAll(@NullableDecl K key, Iterable<? extends V> values) {
        synchronized (this.mutex) {
            return delegate().putAll(key, values);
        }
    }

    @Override
    public boolean putAll(Multimap<? extends K, ? extends V> multimap) {
        synchronized (this.mutex) {
            return delegate().putAll(multimap);
        }
    }

    @Override
    public Collection<V> replaceValues(@NullableDecl K key, Iterable<? extends V> values) {
        synchronized (this.mutex) {
            // The replaced values are returned as the delegate gives them, without a synchronized
            // wrapper. The same holds for removeAll.
            return delegate().replaceValues(key, values);
        }
    }

    @Override
    public Collection<V> removeAll(@NullableDecl Object key) {
        synchronized (this.mutex) {
            return delegate().removeAll(key);
        }
    }

    @Override
    public void clear() {
        synchronized (this.mutex) {
            delegate().clear();
        }
    }

    @Override
    public Collection<V> get(@NullableDecl K key) {
        synchronized (this.mutex) {
            // This collection is wrapped on every call rather than cached, because each key has
            // its own collection. wrapCollection keeps its kind (sorted set, set, list or plain).
            return SynchronizedWrappers.wrapCollection(delegate().get(key), this.mutex);
        }
    }

    @Override
    public Set<K> keySet() {
        synchronized (this.mutex) {
            // The view is created lazily inside the lock, so two threads racing on the first call
            // still share one cached view.
            if (this.keySet == null) {
                this.keySet = SynchronizedWrappers.set(delegate().keySet(), this.mutex);
            }
            return this.keySet;
        }
    }

    @Override
    public Collection<V> values() {
        synchronized (this.mutex) {
            if (this.valuesCollection == null) {
                // values always gets a plain SynchronizedCollection, whereas entries is wrapped by
                // kind.
                this.valuesCollection = new SynchronizedCollection<V>(delegate().values(), this.mutex);
            }
            return this.valuesCollection;
        }
    }

    @Override
    public Collection<Map.Entry<K, V>> entries() {
        synchronized (this.mutex) {
            if (this.entries == null) {
                this.entries = SynchronizedWrappers.wrapCollection(delegate().entries(), this.mutex);
            }
            return this.entries;
        }
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        synchronized (this.mutex) {
            if (this.asMap == null) {
                // SynchronizedAsMap gets the same mutex, so a call on the map and a call on this
                // multimap exclude each other.
                this.asMap = new SynchronizedAsMap<K, V>(delegate().asMap(), this.mutex);
            }
            return this.asMap;
        }
    }

    @Override
    public Multiset<K> keys() {
        synchronized (this.mutex) {
            if (this.keys == null) {
                this.keys = new SynchronizedMultiset<K>(delegate().keys(), this.mutex);
            }
            return this.keys;
        }
    }

    @Override
    public boolean equals(Object o) {
        // An identity match returns true without taking the lock. Any other comparison is the
        // delegate's equality, read under the lock.
        if (o == this) {
            return true;
        }
        synchronized (this.mutex) {
            return delegate().equals(o);
        }
    }

    @Override
    public int hashCode() {
        synchronized (this.mutex) {
            return delegate().hashCode();
        }
    }
}
