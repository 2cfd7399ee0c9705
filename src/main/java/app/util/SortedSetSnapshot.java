/*
 * Serializable pair of a comparator and an element array. rebuild feeds both to an
 * ImmutableSortedSetBuilder and returns the result of build().
 */
package app.util;

import java.io.Serializable;
import java.util.Comparator;

public class SortedSetSnapshot<E> implements Serializable {
  public SortedSetSnapshot(Comparator<? super E> comparator, Object[] elements) {
    this.comparator = comparator;
    this.elements = elements;
  }

  public final Comparator<? super E> comparator;
  public final Object[] elements;

  public static final long serialVersionUID = 0;

  public Object rebuild() {
    return new ImmutableSortedSetBuilder<>(comparator).addAll((E[]) elements).build();
  }
}
