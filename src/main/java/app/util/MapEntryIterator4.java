/*
 * Fail-fast iterator over the values of an InsertionOrderedHashSet. It starts at the head and
 * follows each entry's previous link until it reaches the set itself, which ends the ring. It
 * records the set's modification count and throws ConcurrentModificationException if the set
 * changes other than through this iterator's remove.
 */
package app.util;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MapEntryIterator4 implements Iterator {

  public LinkedNode nextEntry;
  @NullableDecl public CacheEntry2 lastReturned;
  public final InsertionOrderedHashSet map;
  public int expectedModCount;

  public MapEntryIterator4(InsertionOrderedHashSet map) {
    this.map = map;
    this.nextEntry = InsertionOrderedHashSet.getHead(this.map);
    this.expectedModCount = InsertionOrderedHashSet.getModCount(this.map);
  }

  private void checkForComodification() {
    if (InsertionOrderedHashSet.getModCount(map) != expectedModCount) {
      throw new ConcurrentModificationException();
    }
  }

  @Override
  public boolean hasNext() {
    checkForComodification();
    // The set object closes the ring, so reaching it means no entries remain.
    return this.nextEntry != this.map;
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    CacheEntry2 entry = (CacheEntry2) nextEntry;
    Object result = entry.getValue();
    lastReturned = entry;
    nextEntry = entry.getPrevious();
    return result;
  }

  @Override
  public void remove() {
    checkForComodification();
    Preconditions3.checkValid(lastReturned != null);
    map.remove(lastReturned.getValue());
    // Resyncing the count lets this iterator's own removal pass later checks.
    expectedModCount = InsertionOrderedHashSet.getModCount(map);
    // Cleared so a second remove without an intervening next fails the precondition.
    lastReturned = null;
  }

}
