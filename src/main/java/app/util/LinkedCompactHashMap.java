/*
 * Keeps insertion order across removals by rebuilding the map: remove copies the live keys and
 * values, clears, and puts back every entry but the removed one in its old order.
 */
package app.util;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A {@link CompactHashMap} whose entries stay in insertion order when one is removed. */
public class LinkedCompactHashMap<K> extends CompactHashMap<K> {
  public LinkedCompactHashMap(CompactHashMap<? extends K> map) {
    super(map);
  }

  @Override
  public int remove(@NullableDecl Object key) {
    int index = indexOf(key);
    if (index == -1) {
      // A missing key returns 0, the same as a stored value of 0.
      return 0;
    }
    int oldValue = values[index];
    int count = size;
    Object[] oldKeys = Arrays.copyOf(keys, count);
    int[] oldValues = Arrays.copyOf(values, count);
    clear();
    for (int i = 0; i < count; i++) {
      if (i != index) {
        put((K) oldKeys[i], oldValues[i]);
      }
    }
    return oldValue;
  }
}
