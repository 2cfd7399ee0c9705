/*
 * Walks an EntryTable's circular linked list from header.prev backward along prev links until it
 * reaches header again, and throws if the table's modCount changes under it. Subclasses supply
 * next(), typically from nextEntry.
 */
package app.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedIterator<T> implements Iterator<T> {
  public final EntryTable map;
    public MapEntryNode next;
    public MapEntryNode current;
    /**
     * The modCount expected from the table; remove resyncs it so the iterator's own removal does
     * not trip the check.
     */
    public int modCount;


















  public LinkedIterator(EntryTable map) {
    this.map = map;
    next = map.header.prev;
    current = null;
    modCount = map.modCount;
  }

  @Override
  public final boolean hasNext() {
    return next != map.header;
  }

    public final MapEntryNode nextEntry() {
    MapEntryNode e = next;
    if (e == map.header) {
      throw new NoSuchElementException();
    }
    if (map.modCount != modCount) {
      throw new ConcurrentModificationException();
    }
        next = e.prev;
        current = e;
        return e;
  }

  @Override
  public final void remove() {
        MapEntryNode e = current;
        if (e == null) {
      throw new IllegalStateException();
    }
        // After removal, current is cleared so a second remove() without nextEntry throws.
        map.removeEntry(e, true);
        current = null;
        modCount = map.modCount;
  }
}
