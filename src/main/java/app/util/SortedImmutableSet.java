package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An immutable sorted set whose elements are ordered by a comparator.
 *
 * @param <E> The type of elements in this set
 */
public abstract class SortedImmutableSet<E> extends ImmutableCollectionFactory<E> implements NavigableSet<E>, SortedIterable<E> {

  public static <E> RegularSortedSet<E> emptySet(Comparator<? super E> order) {
    if (Ordering.natural().equals(order)) {
      @SuppressWarnings("unchecked") // Ordering.natural() is consistent with Comparable<Object>.
      RegularSortedSet<E> result = (RegularSortedSet<E>) RegularSortedSet.EMPTY;
      return result;
    }
    return new RegularSortedSet<>(ImmutableList.<E>of(), order);
  }

  public static <T> SortedImmutableSet<T> empty2() {
    return (SortedImmutableSet<T>) RegularSortedSet.EMPTY;
  }

  /**
   * Returns an immutable sorted set containing a single element, ordered by natural ordering.
   */
  public static <E extends Comparable<? super E>> SortedImmutableSet<E> of(E element) {
    return new RegularSortedSet<>(ImmutableList.<E>of(element), Ordering.natural());
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@link Comparable#compareTo}, only one of
   * them is included.
   */
  public static <E extends Comparable<? super E>> SortedImmutableSet<E> of(E e1, E e2) {
    return construct(Ordering.natural(), 2, e1, e2);
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@link Comparable#compareTo}, only one of
   * them is included.
   */
  public static <E extends Comparable<? super E>> SortedImmutableSet<E> of(E e1, E e2, E e3) {
    return construct(Ordering.natural(), 3, e1, e2, e3);
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@link Comparable#compareTo}, only one of
   * them is included.
   */
  public static <E extends Comparable<? super E>> SortedImmutableSet<E> of(
      E e1, E e2, E e3, E e4) {
    return construct(Ordering.natural(), 4, e1, e2, e3, e4);
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@link Comparable#compareTo}, only one of
   * them is included.
   */
  public static <E extends Comparable<? super E>> SortedImmutableSet<E> of(
      E e1, E e2, E e3, E e4, E e5) {
    return construct(Ordering.natural(), 5, e1, e2, e3, e4, e5);
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * When multiple elements are equivalent according to {@link Comparable#compareTo}, only one of
   * them is included.
   */
  public static <E extends Comparable<? super E>> SortedImmutableSet<E> of(
      E e1, E e2, E e3, E e4, E e5, E e6, E... remaining) {
    int size = remaining.length + 6;
    @SuppressWarnings("unchecked") // we'll only be using the values and natural ordering
    E[] contents = (E[]) new Comparable[size];
    contents[0] = e1;
    contents[1] = e2;
    contents[2] = e3;
    contents[3] = e4;
    contents[4] = e5;
    contents[5] = e6;
    System.arraycopy(remaining, 0, contents, 6, remaining.length);
    return construct(Ordering.natural(), size, contents);
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by their natural ordering.
   * The array is copied before it is sorted.
   */
  public static <E extends Comparable<? super E>> SortedImmutableSet<E> copyOf(E[] elements) {
    return construct(Ordering.natural(), elements.length, elements.clone());
  }

  public static <E> SortedImmutableSet<E> copyOf(Iterable<? extends E> elements) {
    return copyOf(Ordering.natural(), elements);
  }

  public static <E> SortedImmutableSet<E> copyOf(Collection<? extends E> elements) {
    return copyOfCollection(Ordering.natural(), elements);
  }

  public static <E> SortedImmutableSet<E> copyOf(Iterator<? extends E> elements) {
    return copyOf(Ordering.natural(), elements);
  }

  public static <E> SortedImmutableSet<E> copyOf(Comparator<? super E> comparator, Iterator<? extends E> elements) {
    return new ImmutableSortedSetBuilder<E>(comparator).addAll(elements).build();
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by the given {@code
   * Comparator}.
   *
   * <p>If {@code elements} is already a {@code SortedImmutableSet} ordered by the same comparator
   * and not a partial view, it is returned as is.
   *
   * @throws NullPointerException if {@code comparator} is null
   */
  public static <E> SortedImmutableSet<E> copyOf(
      Comparator<? super E> comparator, Iterable<? extends E> elements) {
    Checks.checkNotNull(comparator);
    if (SortedComparators.hasSameComparator(comparator, elements) && elements instanceof SortedImmutableSet) {
      @SuppressWarnings("unchecked") // collection had orderedness, so cast is safe
      SortedImmutableSet<E> original = (SortedImmutableSet<E>) elements;
      if (!original.isPartialView()) {
        return original;
      }
    }
    Object[] array = ArrayUtils2.toArray(elements);
    return construct(comparator, array.length, (E[]) array);
  }

  /**
   * Returns an immutable sorted set containing the given elements sorted by the given {@code
   * Comparator}.
   */
  public static <E> SortedImmutableSet<E> copyOfCollection(
      Comparator<? super E> comparator, Collection<? extends E> elements) {
    return copyOf(comparator, (Iterable<? extends E>) elements);
  }

  /**
   * Returns an immutable sorted set containing the elements of a sorted set, sorted by the
   * comparator taken from that set. That behavior differs from {@link #copyOf(Iterable)}, which
   * always uses the natural ordering of the elements.
   */
  public static <E> SortedImmutableSet<E> copyOfSorted(SortedSet<E> sortedSet) {
    Comparator<? super E> comparator = SortedComparators.nullToNaturalOrder(sortedSet);
    ImmutableList<E> list = ImmutableList.copyOf(sortedSet);
    if (list.isEmpty()) {
      return emptySet(comparator);
    } else {
      return new RegularSortedSet<>(list, comparator);
    }
  }

  /**
   * Sorts the first {@code n} elements of {@code contents} with the comparator, drops the
   * duplicates and builds a set from the rest. The array is modified in place.
   */
  public static <E> SortedImmutableSet<E> construct(
      Comparator<? super E> comparator, int n, E... contents) {
    if (n == 0) {
      return emptySet(comparator);
    }
    ArrayUtil.checkElements(contents, n);
    Arrays.sort(contents, 0, n, comparator);
    int uniques = 1;
    for (int i = 1; i < n; i++) {
      E cur = contents[i];
      E prev = contents[uniques - 1];
      if (comparator.compare(cur, prev) != 0) {
        contents[uniques++] = cur;
      }
    }
    Arrays.fill(contents, uniques, n, null);

    if (uniques < contents.length / 2) {
      // Deduplication eliminated many unused slots, truncate the array
      contents = Arrays.copyOf(contents, uniques);
    }
    return new RegularSortedSet<E>(ImmutableList.asImmutableList(contents, uniques), comparator);
  }

  /**
   * Returns a builder that creates immutable sorted sets whose elements are ordered by the reverse
   * of their natural ordering.
   */
  public static <E extends Comparable<?>> ImmutableSortedSetBuilder<E> reverseOrderBuilder() {
    return new ImmutableSortedSetBuilder<>(Collections.reverseOrder());
  }

  public static <E extends Comparable<?>> ImmutableSortedSetBuilder<E> naturalOrderBuilder() {
    return new ImmutableSortedSetBuilder<>(Ordering.<E>natural());
  }

  /**
   * Returns a builder that creates immutable sorted sets with an explicit comparator.
   */
  public static <E> ImmutableSortedSetBuilder<E> builder(Comparator<E> comparator) {
    return new ImmutableSortedSetBuilder<>(comparator);
  }

  public int compare2(Object o1, Object o2) {
    return compareWith(order, o1, o2);
  }

  @SuppressWarnings("unchecked")
  public static int compareWith(Comparator<?> comparator, Object e1, Object e2) {
    return ((Comparator<Object>) comparator).compare(e1, e2);
  }

  public int unsafeCompare(Object a, Object b) {
    return compareWith(order, a, b);
  }

  /** The comparator used to sort this set. */
  public final transient Comparator<? super E> order;

  public SortedImmutableSet(Comparator<? super E> order) {
    this.order = order;
  }

  @Override
  public Comparator<? super E> comparator() {
    return order;
  }

  @Override
  @SuppressWarnings("unchecked")
  public SortedImmutableSet<E> headSet(E toElement) {
    return headSet(toElement, false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public SortedImmutableSet<E> headSet(E toElement, boolean inclusive) {
    return headSetImpl(Checks.checkNotNull(toElement), inclusive);
  }

  @Override
  public SortedImmutableSet<E> subSet(E fromElement, E toElement) {
    return subSet(fromElement, true, toElement, false);
  }

  @SuppressWarnings("unchecked")
  @Override
  public SortedImmutableSet<E> subSet(
      E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
    Checks.checkNotNull(fromElement);
    Checks.checkNotNull(toElement);
    Checks.checkArgument(order.compare(fromElement, toElement) <= 0);
    return subSetImpl(fromElement, fromInclusive, toElement, toInclusive);
  }

  @Override
  public SortedImmutableSet<E> tailSet(E fromElement) {
    return tailSet(fromElement, true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public SortedImmutableSet<E> tailSet(E fromElement, boolean inclusive) {
    return tailSetImpl(Checks.checkNotNull(fromElement), inclusive);
  }

  public abstract SortedImmutableSet<E> headSetImpl(E toElement, boolean inclusive);

  public abstract SortedImmutableSet<E> subSetImpl(
      E fromElement, boolean fromInclusive, E toElement, boolean toInclusive);

  public abstract SortedImmutableSet<E> tailSetImpl(E fromElement, boolean inclusive);

  @Override
  public E lower(E e) {
    return IteratorSupport.getNext(headSet(e, false).descendingIterator(), null);
  }

  @Override
  public E floor(E e) {
    return IteratorSupport.getNext(headSet(e, true).descendingIterator(), null);
  }

  @Override
  public E ceiling(E e) {
    return ArrayUtils2.getNext(tailSet(e, true), null);
  }

  @Override
  public E higher(E e) {
    return ArrayUtils2.getNext(tailSet(e, false), null);
  }

  @Override
  public E first() {
    return iterator().next();
  }

  @Override
  public E last() {
    return descendingIterator().next();
  }

  @Deprecated
  @Override
  public final E pollFirst() {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final E pollLast() {
    throw new UnsupportedOperationException();
  }

  @LazyInit public transient SortedImmutableSet<E> descendingCache;

  @Override
  public SortedImmutableSet<E> descendingSet() {
    // The descending view is created once and linked back to this set.
    SortedImmutableSet<E> result = descendingCache;
    if (result == null) {
      result = this.descendingSetImpl();
      descendingCache = result;
      result.descendingCache = this;
    }
    return result;
  }

  /**
   * Creates the view returned by {@link #descendingSet}.
   */
  @SuppressWarnings("unchecked")
  public abstract SortedImmutableSet<E> descendingSetImpl();

  @Override
  public abstract AbstractIterator<E> iterator();

  @Override
  public abstract AbstractIterator<E> descendingIterator();

  public abstract int indexOf(@NullableDecl Object target);

  private void rejectStream(ObjectInputStream stream) throws InvalidObjectException {
    throw new InvalidObjectException(StringDecoderC.decodeKeyedFirst("", (short)(SettingsBus2.getSavedPayload() ^ 0xffff876d), (short)(SettingsBus2.getSavedPayload() ^ 0xffffd9e8)));
  }

  @Override
  public Object serializedForm() {
    return new SortedSetSnapshot<E>(order, toArray());
  }
}
