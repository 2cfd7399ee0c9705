package app.util;

import java.util.Iterator;

/** Wraps an existing {@link Iterable}; iteration is handled by {@link FilteredIterator}. */
public class IterableAdapter implements Iterable {
  public final Iterable source;

  public IterableAdapter(Iterable source) {
    this.source = source;
  }

  @Override
  public Iterator iterator() {
    return new FilteredIterator(this);
  }
}
