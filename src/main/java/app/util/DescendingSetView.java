/*
 * Presents a NavigableSet in reverse order without copying it, so removals through one are seen by
 * the other. Element and range queries go to the backing set with their directions swapped. Range
 * methods swap their bounds and take the backing range's descendingSet. The comparator is the
 * reverse of the backing one, or of natural order when the backing set has none.
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

public class DescendingSetView<E> extends NavigableSetBase<E> {
  public final NavigableSet<E> set;

  public DescendingSetView(NavigableSet<E> set) {
    this.set = set;
  }

  @Override
  public NavigableSet<E> delegate() {
    return set;
  }

  /*
   * Every query is answered by the mirrored query on the backing set: lower becomes higher,
   * floor becomes ceiling, first becomes last, and so on.
   */

  @Override
  public E lower(E e) {
    return set.higher(e);
  }

  @Override
  public E floor(E e) {
    return set.ceiling(e);
  }

  @Override
  public E ceiling(E e) {
    return set.floor(e);
  }

  @Override
  public E higher(E e) {
    return set.lower(e);
  }

  @Override
  public E pollFirst() {
    return set.pollLast();
  }

  @Override
  public E pollLast() {
    return set.pollFirst();
  }

  @Override
  public NavigableSet<E> descendingSet() {
    // Reversing twice gives back the backing set itself rather than another wrapper.
    return set;
  }

  @Override
  public Iterator<E> descendingIterator() {
    return set.iterator();
  }

  @Override
  public NavigableSet<E> subSet(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
    // The bounds swap places because fromElement is the larger value in reverse order. For
    // example, on backing {1..5}, subSet(4,true,2,true) takes backing subSet(2,true,4,true) =
    // {2,3,4} and reverses it to 4,3,2.
    return set.subSet(toElement, toInclusive, fromElement, fromInclusive).descendingSet();
  }

  @Override
  public SortedSet<E> subSet(E fromElement, E toElement) {
    return rangeView(fromElement, toElement);
  }

  @Override
  public NavigableSet<E> headSet(E toElement, boolean inclusive) {
    // The head of the reversed view holds the elements after toElement in forward order. For
    // example, on backing {1..5}, headSet(3,false) is backing tailSet(3,false) = {4,5}, reversed
    // to 5,4.
    return set.tailSet(toElement, inclusive).descendingSet();
  }

  @Override
  public SortedSet<E> headSet(E toElement) {
    return headSetExclusive(toElement);
  }

  @Override
  public NavigableSet<E> tailSet(E fromElement, boolean inclusive) {
    // By the same mirroring, tailSet(3,true) on backing {1..5} is headSet(3,true) = {1,2,3},
    // reversed to 3,2,1.
    return set.headSet(fromElement, inclusive).descendingSet();
  }

  @Override
  public SortedSet<E> tailSet(E fromElement) {
    return tailSetInclusive(fromElement);
  }

  @Override
  public Comparator<? super E> comparator() {
    Comparator<? super E> forward = set.comparator();
    if (forward == null) {
      // A natural-ordering backing set has no comparator to flip, so a reversed natural Ordering
      // is returned through an unchecked cast.
      return (Comparator<? super E>) Ordering.natural().reverse();
    } else {
      return reverseOf(forward);
    }
  }

  public static <T> Ordering<T> reverseOf(Comparator<T> forward) {
    return (Ordering<T>) Ordering.from(forward).reverse();
  }

  @Override
  public E first() {
    return set.last();
  }

  @Override
  public E last() {
    return set.first();
  }

  @Override
  public Iterator<E> iterator() {
    // Iteration walks the backing set from its last element down to its first.
    return set.descendingIterator();
  }

  @Override
  public Object[] toArray() {
    return standardToArray();
  }

  @Override
  public <T> T[] toArray(T[] other) {
    return standardToArrayTyped(other);
  }

  @Override
  public String toString() {
    return standardToString();
  }
}
