/*
 * A base for a counted, sorted element set in which every static factory is deprecated and always
 * throws UnsupportedOperationException. Each of them calls for element arguments without any
 * ordering, so callers are steered toward the sorted builders defined on the subtypes.
 */
package app.util;

public abstract class FixedSetBase<E> extends CountedElementSet<E> {
  @Deprecated
  public static <E> ImmutableSortedMultisetBuilder<E> createEntrySet() {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public static <E> SortedCountedSet<E> of(E e1) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public static <E> SortedCountedSet<E> of(E e1, E e2) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public static <E> SortedCountedSet<E> of(E e1, E e2, E e3) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public static <E> SortedCountedSet<E> of(E e1, E e2, E e3, E e4) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public static <E> SortedCountedSet<E> of(E e1, E e2, E e3, E e4, E e5) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public static <E> SortedCountedSet<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public static <E> SortedCountedSet<E> copyOf(E[] elements) {
    throw new UnsupportedOperationException();
  }
}
