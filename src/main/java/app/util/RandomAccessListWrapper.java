/*
 * BackedList over a given list that adds the RandomAccess marker, signalling fast indexed access.
 */
package app.util;

import java.util.List;
import java.util.RandomAccess;

public class RandomAccessListWrapper<E> extends BackedList<E> implements RandomAccess {

  public RandomAccessListWrapper(List<E> backingList) {
    super(backingList);
  }
}
