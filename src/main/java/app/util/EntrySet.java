/*
 * Presents the entries of an EntryTable as a live Set view. Size, membership, removal and clearing
 * all read or change the backing table directly.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySet extends AbstractSet<Map.Entry<Object, Object>> {
  public final EntryTable map;

  public EntrySet(EntryTable map) {
    super();
    this.map = map;
  }

  @Override
  public int size() {
    return map.size;
  }

  @Override
  public Iterator iterator() {
    return new PairIterator(this);
  }

  @Override
  public boolean contains(Object o) {
    if (o instanceof Map.Entry) {
      return null != map.findEntry(((Map.Entry) o));
    }
    return false;
  }

  @Override
  public boolean remove(Object o) {
    // Only an entry that findEntry locates in the table is removed. Any other object leaves the
    // table unchanged and returns false.
    if (o instanceof Map.Entry) {
      MapEntryNode p = map.findEntry(((Map.Entry) o));
      if (p != null) {
        map.removeEntry(p, true);
        return true;
      }
    }
    return false;
  }

  @Override
  public void clear() {
    map.clear();
  }
}
