/*
 * Exposes the keys of a BackingMap as a set: elements are read straight from the map's key array
 * by index, and membership and removal go through the map's own lookup, so a removal here removes
 * the whole entry from the map.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A set view of the keys of a {@link BackingMap}. */
public final class HashMapKeySet extends MapView {
  
  public final BackingMap map2;

  public HashMapKeySet(BackingMap map) {
    super(map);
    this.map2 = map;
  }

  @Override
  public Object elementAt(int i) {
    return map2.keys[i];
  }

  @Override
  public boolean contains(@NullableDecl Object o) {
    return map2.containsKey(o);
  }

  @Override
  public boolean remove(@NullableDecl Object o) {
    int hash = HashUtil.hash(o);
    // findEntry returns -1 when the key is absent; the hash computed once above is reused for both
    // the lookup and the removal.
    int i = map2.findEntry(o, hash);
    if (i == -1) {
      return false;
    } else {
      map2.removeEntryAt(i, hash);
      return true;
    }
  }
}
