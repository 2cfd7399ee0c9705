/*
 * Wraps a map so that each Map method runs its delegate call while holding the mutex inherited
 * from MutexHolder. The key, value and entry views are made on first request, with that same
 * mutex, and kept, so every caller works through one wrapper per view. equals and hashCode use the
 * delegate's contents under the lock.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A map whose methods, and those of its views, hold a lock. */
public class LockedMap<K, V> extends MutexHolder implements Map<K, V> {
    public static final long serialVersionUID = 0L;
    @NullableDecl
    public transient Set<K> keySet;
    @NullableDecl
    public transient Collection<V> values;
    @NullableDecl
    public transient Set<Map.Entry<K, V>> entrySet;

    public LockedMap(Map<K, V> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public Map<K, V> delegate() {
        // The unchecked cast rests on the constructor taking a Map as delegate.
        return (Map<K, V>) super.delegate();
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
    public boolean containsKey(Object key) {
        synchronized (this.mutex) {
            return delegate().containsKey(key);
        }
    }

    @Override
    public boolean containsValue(Object value) {
        synchronized (this.mutex) {
            return delegate().containsValue(value);
        }
    }

    @Override
    public V get(Object key) {
        synchronized (this.mutex) {
            return delegate().get(key);
        }
    }

    @Override
    public V put(K key, V value) {
        synchronized (this.mutex) {
            return delegate().put(key, value);
        }
    }

    @Override
    public V remove(Object key) {
        synchronized (this.mutex) {
            return delegate().remove(key);
        }
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        synchronized (this.mutex) {
            delegate().putAll(map);
        }
    }

    @Override
    public void clear() {
        synchronized (this.mutex) {
            delegate().clear();
        }
    }

    @Override
    public Set<K> keySet() {
        synchronized (this.mutex) {
            // Building the view under the lock means two threads asking at once still end up
            // sharing one wrapper.
            if (this.keySet == null) {
                this.keySet = SynchronizedWrappers.set(delegate().keySet(), this.mutex);
            }
            return this.keySet;
        }
    }

    @Override
    public Collection<V> values() {
        synchronized (this.mutex) {
            if (this.values == null) {
                this.values = new SynchronizedCollection<V>(delegate().values(), this.mutex);
            }
            return this.values;
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        synchronized (this.mutex) {
            if (this.entrySet == null) {
                this.entrySet = SynchronizedWrappers.set(delegate().entrySet(), this.mutex);
            }
            return this.entrySet;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Comparing with itself returns at once, without taking the mutex.
        if (o == this) {
            return true;
        }
        synchronized (this.mutex) {
            // Only this map's mutex is held; the other map is read without any lock of its own.
            return delegate().equals(o);
        }
    }

    @Override
    public int hashCode() {
        synchronized (this.mutex) {
            // Taken from the delegate, so it agrees with the delegate-based equals.
            return delegate().hashCode();
        }
    }
}
