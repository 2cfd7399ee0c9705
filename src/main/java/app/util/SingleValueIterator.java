/*
 * Iterator over exactly one value, which subclasses produce in computeNext on the first next call.
 * Later next calls throw NoSuchElementException, and remove is not supported.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SingleValueIterator implements Iterator<Object> {
  public boolean consumed = false;

  @Override
  public final boolean hasNext() {
    return !consumed;
  }

  @Override
  public final Object next() {
    if (consumed) {
      throw new NoSuchElementException();
    }
    // The flag is set before computeNext runs, so even if computeNext throws, the value counts as
    // consumed.
    consumed = true;
    return this.computeNext();
  }

  public abstract Object computeNext();

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
