/*
 * Maps each source element to an iterator via ArrayUtils2.iteratorFunction and concatenates those
 * iterators into one iterator over all their elements.
 */
package app.util;

import java.util.Iterator;

public class FilteredIterable2 extends FluentIterable {
  public FilteredIterable2(Iterable iterable) {
    source = iterable;
  }

  public final Iterable source;

  @Override
  public Iterator iterator() {
    return IteratorSupport.concat(IteratorSupport.transform(source.iterator(), ArrayUtils2.iteratorFunction()));
  }
}
