/*
 * Iterates a BiMapBase's entries through a delegate iterator and hands out each entry wrapped in
 * MutableEntryWithValue. remove deletes through the delegate, then removes the matching inverse
 * mapping by value.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An iterator that enumerates entries of a {@code BiMapBase}.
 */
public class EntryIterator8 implements Iterator {

  public final BiMapBase backingMap;
  public final Iterator delegate;
  @NullableDecl public Map.Entry lastEntry;

  public EntryIterator8(BiMapBase backingMap, Iterator delegate) {
    this.backingMap = backingMap;
    this.delegate = delegate;
  }

  @Override
  public boolean hasNext() {
    return delegate.hasNext();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Map.Entry next() {
    lastEntry = (Map.Entry) delegate.next();
    return new MutableEntryWithValue(backingMap, lastEntry);
  }

  @Override
  public void remove() {
    // remove is valid once after each next(); lastEntry is cleared afterwards, so a second call
    // fails this check.
    Preconditions3.checkValid(lastEntry != null);
    // The value is read before removal so that the inverse mapping can still be found afterwards.
    Object value = lastEntry.getValue();
    delegate.remove();
    BiMapBase.removeInverseOf(backingMap, value);
    lastEntry = null;
  }

}
