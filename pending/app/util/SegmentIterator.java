/*
 * Keeps one entry of look-ahead. advance() prepares nextExternal by following the current hash
 * chain, then scanning the current table downward, then moving to earlier non-empty segments.
 * setNextEntry judges each entry live by reading its value at the map clock's current time.
 * hasNext only checks the prepared entry, and subclasses turn nextExternalEntry() into their
 * element type.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Walks the live entries of every segment of the map, from the last segment to the first. */
public abstract class SegmentIterator<T> implements Iterator<T> {
  public int nextSegmentIndex;
  public int nextTableIndex;
  @NullableDecl public Segment currentSegment;
  @NullableDecl public AtomicReferenceArray currentTable;
  @NullableDecl public HashEntry nextEntry;
  @NullableDecl public MapEntry nextExternal;
  @NullableDecl public MapEntry lastReturned;

  public final SetWrapper2 map;

  public SegmentIterator(SetWrapper2 map) {
    this.map = map;
    // nextTableIndex starts at -1 so the first advanceInTable finds nothing and the loop loads the
    // last segment.
    nextSegmentIndex = map.segments.length - 1;
    nextTableIndex = -1;
    advance();
  }

  public final void advance() {
    // Cleared first so hasNext reports false once no live entry remains.
    nextExternal = null;

    if (advanceInChain()) {
      return;
    }

    if (advanceInTable()) {
      return;
    }

    while (nextSegmentIndex >= 0) {
      currentSegment = map.segments[nextSegmentIndex--];
      // Segments whose count is 0 are skipped without reading their table.
      if (currentSegment.count != 0) {
        currentTable = currentSegment.table;
        nextTableIndex = currentTable.length() - 1;
        if (advanceInTable()) {
          return;
        }
      }
    }
  }

  public boolean advanceInChain() {
    HashEntry nextEntry = this.nextEntry;
    if (nextEntry == null) {
      return false;
    }

    while (true) {
      // An entry without a live value is passed over by stepping further down the same chain.
      this.nextEntry = nextEntry.getNext();
      if (this.nextEntry == null) {
        return false;
      }

      if (setNextEntry(this.nextEntry)) {
        return true;
      } else {
        nextEntry = this.nextEntry;
      }
    }
  }

  public boolean advanceInTable() {
    while (nextTableIndex >= 0) {
      if ((nextEntry = (HashEntry) currentTable.get(nextTableIndex--)) != null) {
        if (setNextEntry(nextEntry) || advanceInChain()) {
          return true;
        }
      }
    }
    return false;
  }

  /** Makes the entry the next one to return if it still has a value; returns whether it did. */
  public boolean setNextEntry(HashEntry entry) {
    boolean found;
    try {
      long now = map.clock.now();
      Object key = entry.getKey();
      Object value = map.getLiveValue(entry, now);
      if (value != null) {
        nextExternal = new MapEntry(map, key, value);
        found = true;
      } else {
        found = false;
      }
    } finally {
      // Runs in finally, so the segment's after-read step happens even when reading the key or
      // value throws.
      currentSegment.afterRead();
    }
    return found;
  }

  @Override
  public boolean hasNext() {
    return nextExternal != null;
  }

  public MapEntry nextExternalEntry() {
    if (nextExternal == null) {
      throw new NoSuchElementException();
    }
    lastReturned = nextExternal;
    advance();
    return lastReturned;
  }

  @Override
  public void remove() {
    // Only one remove is allowed per returned entry. It removes by key through the map, and the
    // look-ahead entry already prepared is left as it is.
    Preconditions6.checkState(lastReturned != null);
    map.remove(lastReturned.getKey());
    lastReturned = null;
  }

  @Override
  public abstract T next();
}
