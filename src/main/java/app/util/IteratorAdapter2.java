/*
 * Exposes an Iterator as an UnmodifiableIterator by delegating hasNext and next straight to the
 * wrapped iterator.
 */
package app.util;

import java.util.Iterator;

public class IteratorAdapter2 extends UnmodifiableIterator {

  public final Iterator iterator;

  public IteratorAdapter2(Iterator iterator) {
    this.iterator = iterator;
  }

  @Override
  public boolean hasNext() {
    return this.iterator.hasNext();
  }

  @Override
  public Object next() {
    return this.iterator.next();
  }
}
