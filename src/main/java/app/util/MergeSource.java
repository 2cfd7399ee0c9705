package app.util;

import java.util.Iterator;

/**
 * The union of two multisets: each element as many times as the larger of its two counts;
 * {@link MergedCountIterator} walks {@link #firstSet}'s entries, then the elements only {@link #secondSet} holds.
 */
public class MergeSource<E> {
  public final Multiset<E> firstSet;
  public final Multiset<E> secondSet;

  public MergeSource(Multiset<E> firstSet, Multiset<E> secondSet) {
    this.firstSet = firstSet;
    this.secondSet = secondSet;
  }

  public Iterator<MultisetEntry<E>> entryIterator() {
    return new MergedCountIterator(this, firstSet.entrySet().iterator(), secondSet.entrySet().iterator());
  }
}
