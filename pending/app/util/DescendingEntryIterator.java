/*
 * Walks the entries of the view's backing map from the highest key downward, fetching each
 * following entry ahead of time with lowerEntry, and can remove the entry it last returned.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class DescendingEntryIterator implements Iterator {

  public final SortedMapView map;
  public Map.Entry next;
  public Map.Entry lastReturned;

  public DescendingEntryIterator(SortedMapView map) {
    this.map = map;
    this.lastReturned = null;
    this.next = map.backingMap().lastEntry();
  }

  @Override public boolean hasNext() {
    return next != null;
  }

  @Override public Map.Entry next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    Map.Entry result;
    try {
      result = next;
    } finally {
      lastReturned = next;
      next = map.backingMap().lowerEntry(next.getKey());
    }
    return result;
  }

  @Override public void remove() {
    // Only one remove is allowed per call to next; the entry already fetched as next is not
    // disturbed by removing the returned key.
    Preconditions3.checkValid(lastReturned != null);
    map.backingMap().remove(lastReturned.getKey());
    lastReturned = null;
  }
}
