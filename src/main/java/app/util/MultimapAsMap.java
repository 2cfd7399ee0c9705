/*
 * Presents a multimap as a map from each key to its collection of values, passing every shown
 * query and mutation straight to the wrapped multimap. get and remove check containsKey first, so
 * absent keys give null.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MultimapAsMap<K, V> extends ViewCachingMap<K, Collection<V>> {
  public final Multimap<K, V> multimap;

  public static Multimap getMultimap(MultimapAsMap multimapAsMap) {
    return multimapAsMap.multimap;
  }

  public MultimapAsMap(Multimap<K, V> multimap2) {
    this.multimap = Preconditions6.checkNotNull(multimap2);
  }

  @Override
  public int size() {
    // Size counts distinct keys, not key-value pairs.
    return this.multimap.keySet().size();
  }

  @Override
  public Set<Map.Entry<K, Collection<V>>> createEntrySet() {
    return new AsMapEntrySet(this);
  }

  public void removeKey(Object obj) {
    this.multimap.keySet().remove(obj);
  }

  @Override
  public Collection<V> get(Object obj) {
    if (containsKey(obj)) {
      // The unchecked cast is reached only after containsKey has confirmed the key.
      return this.multimap.get((K) obj);
    }
    return null;
  }

  @Override
  public Collection<V> remove(Object obj) {
    if (containsKey(obj)) {
      // The collection returned by removeAll becomes the map's previous value for that key.
      return this.multimap.removeAll(obj);
    }
    return null;
  }

  @Override
  public Set<K> keySet() {
    return this.multimap.keySet();
  }

  @Override
  public boolean isEmpty() {
    return this.multimap.isEmpty();
  }

  @Override
  public boolean containsKey(Object obj) {
    return this.multimap.containsKey(obj);
  }

  @Override
  public void clear() {
    this.multimap.clear();
  }
}
