/*
 * Walks the adapter's source iterator and yields get() of each element whose isPresent() is true,
 * skipping the rest; endOfData() ends iteration once the source is exhausted.
 */
package app.util;

import java.util.Iterator;

public class FilteredIterator extends AbstractIterator2 {
  public final Iterator iterator;
public final IterableAdapter source;
  public FilteredIterator(IterableAdapter adapter) {this.source = adapter; 
    iterator = Checks.checkNotNull(adapter.source.iterator());
  }

  @Override
  public Object computeNext() {
    while (iterator.hasNext()) {
      // Each source element must be an IntChecker, or this cast throws ClassCastException.
      IntChecker checker = (IntChecker) iterator.next();
      if (checker.isPresent()) {
        return checker.get();
      }
    }
    return endOfData();
  }
}
