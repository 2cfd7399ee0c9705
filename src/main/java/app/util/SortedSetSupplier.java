/*
 * Factory whose each get call returns a new empty TreeSet ordered by the stored comparator, so
 * callers never share a set; the comparator passes through Preconditions6.checkNotNull at
 * construction.
 */
package app.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public final class SortedSetSupplier<V> implements Factory<SortedSet<V>>, Serializable {

  public final Comparator<? super V> comparator;

  public SortedSetSupplier(Comparator<? super V> comparator) {
    this.comparator = Preconditions6.checkNotNull(comparator);
  }

  @Override
  public SortedSet<V> get() {
    return new TreeSet<>(comparator);
  }

}
