package app.util;

import java.util.Iterator;

/**
 * Wraps an iterator so that remove works only after next has been called. A single flag records
 * whether next has run.
 */
public class GuardedIterator implements Iterator {
  public final Iterator delegate;
  public boolean canRemove;
  public GuardedIterator(Object owner, Iterator delegate) {
    this.delegate = delegate;
    // The flag starts true and next sets it false. Nothing here ever sets it back to true.
    canRemove = true;
  }

  @Override
  public boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public Object next() {

    Object object = delegate.next();
    canRemove = false;

    return object;
  }

  @Override
  public void remove() {
    app.util.Preconditions3.checkValid(!canRemove);
    delegate.remove();

  }
}
