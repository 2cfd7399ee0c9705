/*
 * Exposes a CountingSet's element list as a list: size and indexed reads go straight to the set's
 * elements list, membership uses the set's own contains, and the view reports itself as partial.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PartialListView<E> extends AbstractListView<E> {
  public final CountingSet<E> source;

  public PartialListView(CountingSet<E> source) {
    this.source = source;
  }

  @Override
  public boolean contains(@NullableDecl Object o) {
    return this.source.contains(o);
  }

  @Override
  public E getElement(int i) {
    return this.source.elements.get(i);
  }

  @Override
  public boolean isPartialView() {
    return true;
  }

  @Override
  public int size() {
    return this.source.elements.size();
  }
}
