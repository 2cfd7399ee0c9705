/*
 * A synchronized map view of a multimap's key-to-collection map. Lookups and view creation hold
 * the shared mutex, and every collection handed out by get is wrapped to lock on that same mutex.
 * The entry-set and values views are created lazily under the lock and cached in transient fields,
 * so each instance builds each view once.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SynchronizedAsMap<K, V> extends LockedMap<K, Collection<V>> {
  public static final long SERIAL_VERSION = 0L;
  @NullableDecl
  public transient Collection<Collection<V>> valuesView;
  @NullableDecl
  public transient Set<Map.Entry<K, Collection<V>>> entrySetView;

  public SynchronizedAsMap(Map<K, Collection<V>> delegate, @NullableDecl Object mutex) {
    super(delegate, mutex);
  }

  @Override
  public Collection<V> get(Object key) {
    synchronized (this.mutex) {
      Collection<V> collection = super.get(key);
      // Absent keys return null directly; only real collections get the lock-sharing wrapper.
      if (collection == null) {
        return null;
      }
      return SynchronizedWrappers.wrapCollection(collection, this.mutex);
    }
  }

  @Override
  public Set<Map.Entry<K, Collection<V>>> entrySet() {
    Set<Map.Entry<K, Collection<V>>> set;
    synchronized (this.mutex) {
      if (this.entrySetView == null) {
        this.entrySetView = new SynchronizedAsMapEntrySet<>(delegate().entrySet(), this.mutex);
      }
      // Reading the cached view inside the block ensures every caller sees the one instance
      // created under the lock.
      set = this.entrySetView;
    }
    return set;
  }

  @Override
  public Collection<Collection<V>> values() {
    Collection<Collection<V>> collection;
    synchronized (this.mutex) {
      if (this.valuesView == null) {
        this.valuesView = new NestedCollectionView<>(delegate().values(), this.mutex);
      }
      collection = this.valuesView;
    }
    return collection;
  }

  @Override
  public boolean containsValue(Object o) {
    // Going through values() reuses the cached synchronized view instead of the raw delegate.
    return values().contains(o);
  }
}
