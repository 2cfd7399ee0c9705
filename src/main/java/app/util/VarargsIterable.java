package app.util;

import java.util.AbstractList;

/** A list view of two leading elements followed by an array of the rest. */
public final class VarargsIterable extends AbstractList<Object> {

  public final Object[] rest;
  public final Object first;
  public final Object second;

  public VarargsIterable(Object[] rest, Object first, Object second) {
    this.rest = rest;
    this.first = first;
    this.second = second;
  }

  @Override
  public int size() {
    return rest.length + 2;
  }

  @Override
  public Object get(int index) {
    switch (index) {
      case 0:
        return first;
      case 1:
        return second;
      default:
        return rest[Preconditions6.checkElementIndex(index - 2, rest.length)];
    }
  }
}
