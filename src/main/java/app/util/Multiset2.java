package app.util;

import java.util.Iterator;

/**
 * The difference of two multisets: each element of {@link #first} as many times as it outnumbers its count in
 * {@link #other}; {@link MultisetEntryIterator} yields the elements that remain.
 */
public class Multiset2<E> {
  public final Multiset<E> first;
  public final Multiset<?> other;

  public Multiset2(Multiset<E> first, Multiset<?> other) {
    this.first = first;
    this.other = other;
  }

  public Iterator<E> elementIterator() {
    return new MultisetEntryIterator(this, first.entrySet().iterator());
  }
}
