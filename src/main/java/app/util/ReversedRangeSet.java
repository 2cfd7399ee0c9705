/*
 * Presents a sorted immutable set in reverse by delegating every query to the forward set with
 * directions swapped. Iterators swap, lower/higher and floor/ceiling swap, and head, tail and sub
 * ranges are taken from the forward set with their ends exchanged, then reversed again.
 */
package app.util;

import java.util.Collections;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The descending view of a sorted immutable set: same elements, reversed order, views mapped back onto the forward set. */
public final class ReversedRangeSet<E> extends SortedImmutableSet<E> {
  public final SortedImmutableSet<E> forward;

  public ReversedRangeSet(SortedImmutableSet<E> forward) {
    // The comparator is the reverse of the forward one, so comparisons agree with iteration order.
    super(Collections.reverseOrder(forward.comparator()));
    this.forward = forward;
  }

  @Override
  public boolean contains(@NullableDecl Object object) {
    return forward.contains(object);
  }

  @Override
  public int size() {
    return forward.size();
  }

  @Override
  public AbstractIterator<E> iterator() {
    return forward.descendingIterator();
  }

  @Override
  public AbstractIterator<E> descendingIterator() {
    return forward.iterator();
  }

  @Override
  public SortedImmutableSet<E> headSetImpl(E toElement, boolean inclusive) {
    // For forward {1,2,3}, headSet(2) of this view holds the elements before 2 in descending
    // order, {3}, which is forward.tailSet(2, false).
    return forward.tailSet(toElement, inclusive).descendingSet();
  }

  @Override
  public SortedImmutableSet<E> subSetImpl(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
    // The reversed range's upper end is the forward range's lower end, so the bounds and their
    // flags trade places.
    return forward.subSet(toElement, toInclusive, fromElement, fromInclusive).descendingSet();
  }

  @Override
  public SortedImmutableSet<E> tailSetImpl(E fromElement, boolean inclusive) {
    return forward.headSet(fromElement, inclusive).descendingSet();
  }

  @Override
  public SortedImmutableSet<E> descendingSet() {
    // Reversing twice gives back the forward set itself; no new view is made.
    return forward;
  }

  @Override
  public SortedImmutableSet<E> descendingSetImpl() {
    return forward;
  }

  @Override
  public E lower(E element) {
    // Lower in descending order is higher in ascending order.
    return forward.higher(element);
  }

  @Override
  public E floor(E element) {
    return forward.ceiling(element);
  }

  @Override
  public E ceiling(E element) {
    return forward.floor(element);
  }

  @Override
  public E higher(E element) {
    return forward.lower(element);
  }

  @Override
  public int indexOf(@NullableDecl Object target) {
    int index = forward.indexOf(target);
    // For size 5, forward index 1 maps to 5 - 1 - 1 = 3; -1 (not found) passes through unchanged.
    return index == -1 ? index : size() - 1 - index;
  }

  @Override
  public boolean isPartialView() {
    return forward.isPartialView();
  }
}
