package app.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The distinct elements of a multiset ({@link #getTree()}), as a live set view. */
public abstract class TreeIterableBase<E> extends AbstractSet<E> {
  public abstract Multiset<E> getTree();

  @Override
  public abstract Iterator<E> iterator();

  @Override
  public boolean contains(@NullableDecl Object o) {
    return getTree().contains(o);
  }

  @Override
  public boolean containsAll(Collection<?> c) {
    return getTree().containsAll(c);
  }

  @Override
  public boolean isEmpty() {
    return getTree().isEmpty();
  }

  /** Removes every occurrence of the element. */
  @Override
  public boolean remove(@NullableDecl Object o) {
    return getTree().removeCount(o, Integer.MAX_VALUE) > 0;
  }

  @Override
  public int size() {
    return getTree().entrySet().size();
  }

  @Override
  public void clear() {
    getTree().clear();
  }
}
