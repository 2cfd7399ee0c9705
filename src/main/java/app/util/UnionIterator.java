package app.util;

import java.util.Iterator;

/**
 * Iterates over the elements of both sets of a {@link UnionSet}, skipping elements of the
 * right set that are also in the left set.
 */
public class UnionIterator extends AbstractIterator2 {
  public final UnionSet pair;
  public final Iterator firstIterator;
  public final Iterator secondIterator;

  public UnionIterator(UnionSet pair) {
    this.pair = pair;
    this.firstIterator = pair.left.iterator();
    this.secondIterator = pair.right.iterator();
  }

  @Override
  public Object computeNext() {
    if (firstIterator.hasNext()) {
      return firstIterator.next();
    }
    while (secondIterator.hasNext()) {
      Object element = secondIterator.next();
      if (!pair.left.contains(element)) {
        return element;
      }
    }
    return endOfData();
  }
}
