/*
 * Adapts an iterator over map entries so it yields each entry's value, while set writes through
 * the separately supplied EntryNodeIterator rather than the wrapped list iterator.
 */
package app.util;

import java.util.ListIterator;
import java.util.Map;

public class EntryValueIterator2 extends TransformingListIterator {
  public final EntryNodeIterator map;

  public EntryValueIterator2(ValueListView outer, ListIterator listIterator, EntryNodeIterator nodeIterator) {
    super(listIterator);
    this.map = nodeIterator;
  }

  @Override
  public Object transform(Object obj) {
    return transform((Map.Entry) obj);
  }

  public Object transform(Map.Entry entry) {
    return entry.getValue();
  }

  @Override
  public void set(Object obj) {
    this.map.setValue(obj);
  }
}
