/*
 * Iterates an ImmutableList by index from startIndex, reading each element through list.get.
 */
package app.util;

public class ListWrapper<E> extends IndexedListIterator<E> {
  public final ImmutableList<E> list;

  public ListWrapper(ImmutableList<E> list, int startIndex) {
    super(list.size(), startIndex);
    this.list = list;
  }

  @Override
  public E get(int index) {
    return list.get(index);
  }
}
