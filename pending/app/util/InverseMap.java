/*
 * Presents a BiMapBacking as a map in the opposite direction by passing every lookup, write,
 * removal and view call to the backing with keys and values swapped. put and forcePut both go to
 * putByValue and differ only in the boolean flag. The entry set is created once and cached in a
 * transient field, and readObjectState links the restored backing back to this view.
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Implementation of {@code bimap.inverse()}. */
public class InverseMap<K, V> extends AbstractMap<V, K> implements MapContract<V, K>, Serializable {
  public final BiMapBacking<K, V> backing;

  public InverseMap(BiMapBacking<K, V> backing) {
    this.backing = backing;
  }

  @Override
  public int size() {
    return backing.size;
  }

  @Override
  public boolean containsKey(@NullableDecl Object key) {
    return backing.containsValue(key);
  }

  @Override
  @NullableDecl
  public K get(@NullableDecl Object key) {
    return backing.keyOf(key);
  }

  @Override
  public boolean containsValue(@NullableDecl Object value) {
    return backing.containsKey(value);
  }
  
  @Override
  @NullableDecl
  public K put(@NullableDecl V value, @NullableDecl K key) {
    return backing.putByValue(value, key, false);
  }

  @Override
  @NullableDecl
  public K forcePut(@NullableDecl V value, @NullableDecl K key) {
    return backing.putByValue(value, key, true);
  }

  @Override
  public MapContract<K, V> inverse() {
    return backing;
  }

  @Override
  @NullableDecl
  public K remove(@NullableDecl Object value) {
    return backing.removeByValue(value);
  }

  @Override
  public void clear() {
    backing.clear();
  }

  @Override
  public Set<V> keySet() {
    return backing.values();
  }

  @Override
  public Set<K> values() {
    return backing.keySet();
  }

  public transient Set<Entry<V, K>> entryCache;

  @Override
  public Set<Entry<V, K>> entrySet() {
    Set<Entry<V, K>> result = entryCache;
    if (result == null) {
      // Built on the first call and reused after that; because the field is transient it is null
      // again after deserialization and gets rebuilt here.
      result = entryCache = new InverseEntrySet<>(backing);
    }
    return result;
  }

  /**
   * Default fields, including backing, must be read before restoreInverse can pair that backing
   * with this instance.
   */
  private void readObjectState(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
    BiMapBacking.restoreInverse(backing, this);
  }
}
