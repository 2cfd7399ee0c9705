/*
 * Exposes the keys of a BiMapBase as a live Set view. Reads come from the map's delegate key set
 * and from its entry iterator. Removals and clear write back to the map, so changes through the
 * view show in the map.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class MapKeySetView<K> extends BaseSetView<K> {
  public final BiMapBase map;

  public MapKeySetView(BiMapBase map) {
    this.map = map;
  }

  /**
   * The entry iterator argument is ignored; this behaves like the one-argument constructor.
   */
  public MapKeySetView(BiMapBase biMapBase, EntryIterator8 entryIterator8) {
    this(biMapBase);
  }

  @Override
  public Set createKeySet() {
    // Key membership and size come from the delegate's key set, not from a copy.
    return BiMapBase.delegateOf(this.map).keySet();
  }

  @Override
  public void clear() {
    // Clearing the view empties the whole underlying map, values included.
    this.map.clear();
  }

  @Override
  public boolean remove(Object obj) {
    // Checking membership first lets a missing key return false without calling into the map.
    if (!contains(obj)) {
      return false;
    }
    BiMapBase.removeDelegateEntry(this.map, obj);
    return true;
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    return removeAllElements(collection);
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    return retainAllElements(collection);
  }

  @Override
  public Iterator iterator() {
    // Keys are taken from the map's entry iterator, so removal through the iterator follows the
    // entry iterator's behavior.
    return EntryIterators.keyIterator(this.map.entrySet().iterator());
  }
}
