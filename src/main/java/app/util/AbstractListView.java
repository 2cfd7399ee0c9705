package app.util;

/**
 * Collection whose iteration and array copying are delegated to {@link #delegate()} and whose
 * list view wraps this collection.
 */
public abstract class AbstractListView<E> extends ElementFilter<E> {
  @Override
  public AbstractIterator<E> iterator() {
    return asList().iterator();
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    return asList().copyIntoArray(dst, offset);
  }

  @Override public ImmutableList<E> asList() { return new ListWrapper2(this); }

  public abstract E getElement(int index);
}
