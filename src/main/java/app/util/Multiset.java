package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A collection that may contain equal elements more than once and keeps a count for each element.
 */
public interface Multiset<E> extends Collection<E> {
  // Query Operations

  /** Returns the number of occurrences of the element. */
  int count(@NullableDecl Object element);

  /** Adds a number of occurrences of the element. */
  int addCount(@NullableDecl E element, int occurrences);

  /** Removes a number of occurrences of the element. */
  int removeCount(@NullableDecl Object element, int occurrences);

  /** Sets the count of the element. */
  int setCount(E element, int count);

  /** Sets the count of the element to {@code newCount} if it currently is {@code oldCount}. */
  boolean compareAndSetCount(E element, int oldCount, int newCount);

  // Bulk Operations and Views

  /** Returns the set of distinct elements. */
  Set<E> elementSet();

  /** Returns the entries of this multiset, one per distinct element. */
  Set<MultisetEntry<E>> entrySet();

  @Override
  boolean equals(@NullableDecl Object object);

  @Override
  int hashCode();

  @Override
  Iterator<E> iterator();

  // Modification Operations

  @Override
  boolean add(E element);

  @Override
  boolean contains(@NullableDecl Object element);

  @Override
  boolean remove(@NullableDecl Object element);

  @Override
  boolean containsAll(Collection<?> c);

  @Override
  boolean removeAll(Collection<?> c);

  @Override
  boolean retainAll(Collection<?> c);

  @Override
  int size();

  @Override
  String toString();
}
