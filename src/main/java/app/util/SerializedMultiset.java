/*
 * Captures a sorted multiset as its comparator plus parallel arrays, where element i occurs
 * counts[i] times, and rebuilds it through ImmutableSortedMultisetBuilder in toMultiset.
 */
package app.util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Serializable form of a sorted multiset: its comparator, elements and counts.
 */
public final class SerializedMultiset<E> implements Serializable {

  public final Comparator<? super E> comparator;
  public final E elements[];
  public final int[] counts;

  @SuppressWarnings("unchecked") // we're placing E's in an E[]
  public SerializedMultiset(SortedSetDelegate<E> multiset) {
    this.comparator = multiset.comparator();
    int n = multiset.entrySet().size();
    // Both arrays have one slot per distinct element, filled in entry-set order; an Object[] is
    // cast because Java cannot create a generic E[] directly.
    elements = (E[]) new Object[n];
    counts = new int[n];
    int i = 0;
    for (MultisetEntry<E> entry : multiset.entrySet()) {
      elements[i] = entry.getElement();
      counts[i] = entry.getCount();
      i++;
    }
  }

  public Object toMultiset() {
    int n = elements.length;
    ImmutableSortedMultisetBuilder<E> builder = new ImmutableSortedMultisetBuilder<>(comparator);
    for (int i = 0; i < n; i++) {
      // Each element is added with its stored count, and the builder's comparator decides the
      // final order.
      builder.addCopies(elements[i], counts[i]);
    }
    return builder.build();
  }
}
