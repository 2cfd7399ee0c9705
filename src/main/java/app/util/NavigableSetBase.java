/*
 * Forwards each NavigableSet operation to the set that delegate() returns. It also adds helpers
 * that compute the same navigation answers from views and iterators. The helpers build on headSet,
 * tailSet, iterator and descendingIterator, which forward too, so a subclass only supplies
 * delegate().
 */
package app.util;

import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

public abstract class NavigableSetBase<E> extends DelegatingSortedSet<E> implements NavigableSet<E> {

  @Override
  public E lower(E e) {
    return delegate().lower(e);
  }

  public E lowerElement(E e) {
    // Largest element strictly below e: the first item of the descending strict head view, or null
    // when that view is empty.
    return IteratorSupport.nextOrDefault(headSet(e, false).descendingIterator(), null);
  }

  @Override
  public E floor(E e) {
    return delegate().floor(e);
  }

  public E floorElement(E e) {
    return IteratorSupport.nextOrDefault(headSet(e, true).descendingIterator(), null);
  }

  @Override
  public E ceiling(E e) {
    return delegate().ceiling(e);
  }

  public E ceilingElement(E e) {
    return IteratorSupport.nextOrDefault(tailSet(e, true).iterator(), null);
  }

  @Override
  public E higher(E e) {
    return delegate().higher(e);
  }

  public E higherElement(E e) {
    // Smallest element strictly above e, or null when the strict tail view is empty.
    return IteratorSupport.nextOrDefault(tailSet(e, false).iterator(), null);
  }

  @Override
  public E pollFirst() {
    return delegate().pollFirst();
  }

  public E firstElement() {
    // Takes the first element through IteratorSupport.next, not through first().
    return IteratorSupport.next(iterator());
  }

  @Override
  public E pollLast() {
    return delegate().pollLast();
  }

  public E lastElement() {
    return IteratorSupport.next(descendingIterator());
  }

  public E getFirst() {
    // On an empty set this throws NoSuchElementException, because iterator().next() has nothing to
    // return.
    return iterator().next();
  }

  public E getLast() {
    return descendingIterator().next();
  }

  @Override
  public NavigableSet<E> descendingSet() {
    return delegate().descendingSet();
  }

  @Override
  public Iterator<E> descendingIterator() {
    return delegate().descendingIterator();
  }

  @Override
  public NavigableSet<E> subSet(
      E fromElement,
      boolean fromInclusive,
      E toElement,
      boolean toInclusive) {
    return delegate()
        .subSet(fromElement, fromInclusive, toElement, toInclusive);
  }

  public NavigableSet<E> subSetOf(
      E fromElement,
      boolean fromInclusive,
      E toElement,
      boolean toInclusive) {
    // Narrows twice: a tail view from the lower bound, then a head view of that up to the upper
    // bound; 2..5 inclusive over {1..6} gives {2,3,4,5}.
    return tailSet(fromElement, fromInclusive).headSet(toElement, toInclusive);
  }

  @Override
  public SortedSet<E> rangeView(E fromElement, E toElement) {
    // Half-open range that includes fromElement and excludes toElement.
    return subSet(fromElement, true, toElement, false);
  }

  @Override
  public NavigableSet<E> headSet(E toElement, boolean inclusive) {
    return delegate().headSet(toElement, inclusive);
  }

  public SortedSet<E> headSetExclusive(E toElement) {
    return headSet(toElement, false);
  }

  @Override
  public NavigableSet<E> tailSet(E fromElement, boolean inclusive) {
    return delegate().tailSet(fromElement, inclusive);
  }

  public SortedSet<E> tailSetInclusive(E fromElement) {
    return tailSet(fromElement, true);
  }

  @Override
  public abstract NavigableSet<E> delegate();
}
