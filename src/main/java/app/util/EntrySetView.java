/*
 * Presents a counted collection as a set of element-and-count entries. Iteration, size and clear
 * all pass straight to the backing collection, so the view and the collection change together.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The entries (element and count) of a {@link CountedCollection}, one per distinct element. */
public class EntrySetView<E> extends AbstractSet<MultisetEntry<E>> {
  public final CountedCollection<E> multiset;

  public EntrySetView(CountedCollection<E> multiset) {
    this.multiset = multiset;
  }

  @Override
  public Iterator<MultisetEntry<E>> iterator() {
    return multiset.entryIterator();
  }

  @Override
  public int size() {
    return multiset.distinctElementCount();
  }

  @Override
  public boolean contains(@NullableDecl Object o) {
    if (!(o instanceof MultisetEntry)) {
      return false;
    }
    MultisetEntry<?> entry = (MultisetEntry<?>) o;
    // An entry belongs only if its count is positive and equals the current count: with an element
    // counted 3, (e,3) is contained but (e,2) is not.
    return entry.getCount() > 0 && multiset.count(entry.getElement()) == entry.getCount();
  }

  @Override
  public boolean remove(@NullableDecl Object o) {
    if (!contains(o)) {
      return false;
    }
    MultisetEntry<E> entry = (MultisetEntry<E>) o;
    // Asks the collection to move the element's count from the entry's count to zero, and returns
    // its answer.
    return multiset.compareAndSetCount(entry.getElement(), entry.getCount(), 0);
  }

  @Override
  public void clear() {
    multiset.clear();
  }
}
