/*
 * A bidirectional map wrapper that runs every shown operation inside one shared mutex. The values
 * view and inverse view are created lazily under that lock. The inverse is built with this map as
 * its own inverse, so both directions share the mutex and inverse().inverse() returns this same
 * object. The views are transient and are recreated on first use after deserialization.
 */
package app.util;

import java.io.Serializable;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class LockedBiMap<K, V> extends LockedMap<K, V> implements MapContract<K, V>, Serializable {
  public static final long SERIAL_VERSION = 0;

  @NullableDecl public transient MapContract<V, K> inverseView;

  @NullableDecl public transient Set<V> valuesView;

  public LockedBiMap(
      MapContract<K, V> delegate, @NullableDecl Object mutex, @NullableDecl MapContract<V, K> inverseView) {
    super(delegate, mutex);
    this.inverseView = inverseView;
  }

  @Override
  public MapContract<K, V> delegate() {
    return (MapContract<K, V>) super.delegate();
  }

  @Override
  public Set<V> values() {
    synchronized (mutex) {
      if (valuesView == null) {
        // The values view is wrapped with the same mutex, so iterating over it synchronizes on the
        // same lock as the map.
        valuesView = SynchronizedWrappers.set(delegate().values(), mutex);
      }
      return valuesView;
    }
  }

  @Override
  public V putValue(K key, V value) {
    synchronized (mutex) {
      return delegate().putValue(key, value);
    }
  }

  @Override
  public MapContract<V, K> inverse() {
    synchronized (mutex) {
      if (inverseView == null) {
        // Passing this as the inverse's inverse means that wrapper never builds a third one.
        inverseView = new LockedBiMap<V, K>(delegate().inverse(), mutex, this);
      }
      return inverseView;
    }
  }

}
