/*
 * Walks a Multiset one occurrence at a time, repeating each entry's element as many times as its
 * count before moving to the next entry. remainingCount tracks the repeats left in the current
 * entry, while entryCount tracks how many occurrences of it are still present, for use by remove.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MultisetIterator<E> implements Iterator<E> {
  public final Multiset<E> multiset;
  
  public MultisetIterator(Multiset<E> multiset, Iterator<MultisetEntry<E>> entryIterator) {
    this.multiset = multiset;
    this.entryIterator = entryIterator;
  }
  public final Iterator<MultisetEntry<E>> entryIterator; @NullableDecl
  public MultisetEntry<E> currentEntry; public int remainingCount;
  public int entryCount;
  public boolean canRemove;
  @Override
  public boolean hasNext() { return (this.remainingCount > 0 || this.entryIterator.hasNext()); }

  @Override
  public E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    
    if (this.remainingCount == 0) {
      this.currentEntry = this.entryIterator.next();
      // An entry with count 3 returns its element on three successive calls; entryCount keeps the
      // live occurrence count that remove works down.
      this.remainingCount = this.entryCount = this.currentEntry.getCount();
    } 
    this.remainingCount--;
    this.canRemove = true;
    
    return this.currentEntry.getElement();
  }

  @Override
  public void remove() {
    Preconditions3.checkValid(this.canRemove);
    // When one occurrence is left, the whole entry is dropped through the entry iterator;
    // otherwise a single occurrence is removed from the multiset. canRemove then requires another
    // next() before the next remove.
    if (this.entryCount == 1) {
      this.entryIterator.remove();
    } else {
      this.multiset.remove(this.currentEntry.getElement());
    } 
    this.entryCount--;
    this.canRemove = false;
  }
}
