/*
 * Answers size and iteration through CountedItems helpers, and clear and distinct-element count
 * through elementSet(), so clearing that set empties the collection.
 */
package app.util;

import java.util.Iterator;

public abstract class DelegatingCollection<E> extends CountedCollection<E> {
  public DelegatingCollection() {
  }

  @Override
  public int size() {
    return CountedItems.sizeOf(this);
  }

  @Override
  public void clear() {
    elementSet().clear();
  }

  @Override
  public Iterator<E> iterator() {
    return CountedItems.iteratorOf(this);
  }

  @Override
  public int distinctElementCount() {
    return elementSet().size();
  }
}
