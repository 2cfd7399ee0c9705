/*
 * Forwards indexed add, addAll, get, remove, set, contains and size to the wrapped list, so a
 * change made through either one shows in both. AbstractList builds iteration and its other
 * operations from these. The backing list is a public field and can also be reached directly.
 */
package app.util;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

/** A list that passes every operation on to the list behind it. */
public class BackedList<E> extends AbstractList<E> {

  public final List<E> backingList;

  public BackedList(List<E> backingList) {
    this.backingList = Preconditions6.checkNotNull(backingList);
  }

  @Override
  public void add(int index, E element) {
    backingList.add(index, element);
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> c) {
    return backingList.addAll(index, c);
  }

  @Override
  public E get(int index) {
    return backingList.get(index);
  }

  @Override
  public E remove(int index) {
    return backingList.remove(index);
  }

  @Override
  public E set(int index, E element) {
    return backingList.set(index, element);
  }

  @Override
  public boolean contains(Object o) {
    return backingList.contains(o);
  }

  @Override
  public int size() {
    return backingList.size();
  }
}
