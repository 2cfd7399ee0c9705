package app.util;

public class ListWrapper<E> extends IndexedIterator<E> {
  public final ImmutableSequence<E> list;

  public ListWrapper(ImmutableSequence<E> list, int startIndex) {
    super(list.size(), startIndex);
    this.list = list;
  }

  @Override
  public E getItem(int index) {
    return list.get(index);
  }
}
