/*
 * Abstract ElementFilter whose static factory methods are all deprecated and throw
 * UnsupportedOperationException without reading their arguments. Any call through this type
 * therefore fails at run time, and the @Deprecated marks let compilers warn at the call site
 * first.
 */
package app.util;

/**
 * Deprecated static factory methods; every one of them throws
 * {@link UnsupportedOperationException}.
 */
public abstract class ImmutableCollectionFactory<E> extends ElementFilter<E> {
  @Deprecated public static <E> ImmutableSortedSetBuilder<E> builder() {
    throw new UnsupportedOperationException();
  }

  @Deprecated public static <E> SortedImmutableSet<E> ofOne(E e) {
    throw new UnsupportedOperationException();
  }

  /**
   * capacity is not checked; a negative value gets the same exception.
   */
  @Deprecated public static <E> ImmutableSortedSetBuilder<E> withCapacity(int capacity) {
    throw new UnsupportedOperationException();
  }

  @Deprecated public static <E> SortedImmutableSet<E> ofTwo(E e1, E e2) {
    throw new UnsupportedOperationException();
  }

  @Deprecated public static <E> SortedImmutableSet<E> ofThree(E e1, E e2, E e3) {
    throw new UnsupportedOperationException();
  }

  @Deprecated public static <E> SortedImmutableSet<E> ofFour(E e1, E e2, E e3, E e4) {
    throw new UnsupportedOperationException();
  }

  @Deprecated public static <E> SortedImmutableSet<E> ofFive(E e1, E e2, E e3, E e4, E e5) {
    throw new UnsupportedOperationException();
  }

  /**
   * The six fixed parameters plus varargs accept six or more elements; rest is never read.
   */
  @Deprecated public static <E> SortedImmutableSet<E> ofSixOrMore(
      E e1, E e2, E e3, E e4, E e5, E e6, E... rest) {
    throw new UnsupportedOperationException();
  }

  @Deprecated public static <E> SortedImmutableSet<E> copyOfArray(E[] elements) {
    throw new UnsupportedOperationException();
  }
}
