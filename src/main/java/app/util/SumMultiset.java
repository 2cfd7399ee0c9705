package app.util;

import java.util.Iterator;

/**
 * The sum of two multisets: each element as many times as its two counts added;
 * {@link MultisetDifferenceIterator} walks {@link #first}'s entries, then the elements only {@link #second} holds.
 */
public class SumMultiset<E> {
  public final Multiset<E> first;
  public final Multiset<E> second;

  public SumMultiset(Multiset<E> first, Multiset<E> second) {
    this.first = first;
    this.second = second;
  }

  public Iterator<MultisetEntry<?>> entryIterator() {
    return new MultisetDifferenceIterator(this, (Iterator) first.entrySet().iterator(), (Iterator) second.entrySet().iterator());
  }
}
