package app.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class DelegatingSortedSet<E> extends AbstractCollectionView<E> implements SortedSet<E> {
  @Override
  public Comparator<? super E> comparator() {
    return delegate().comparator();
  }

  @Override
  public E first() {
    return delegate().first();
  }

  @Override
  public SortedSet<E> headSet(E toElement) {
    return delegate().headSet(toElement);
  }

  @Override
  public E last() {
    return delegate().last();
  }

  @Override
  public SortedSet<E> subSet(E fromElement, E toElement) {
    return delegate().subSet(fromElement, toElement);
  }

  @Override
  public SortedSet<E> tailSet(E fromElement) {
    return delegate().tailSet(fromElement);
  }

  /**
   * Compares {@code a} and {@code b} using this set's comparator to see if they're equivalent, if
   * the comparator is null, then a and b are casted to comparable and compared naturally
   *
   * @throws ClassCastException if the comparator's generic type is not super class of E.
   */
  @SuppressWarnings(
      "unchecked") // If comparator is null and types are not comparable the exception is correct
  // and expected according to the spec
  private int compareElements(@NullableDecl Object a, @NullableDecl Object b) {
    Comparator<? super E> comparator = comparator();
    return (comparator == null)
        ? ((Comparable<Object>) a).compareTo(b)
        : comparator.compare((E) a, (E) b);
  }

  @Override
  public boolean standardContains(@NullableDecl Object o) {
    try {
      @SuppressWarnings("unchecked")
      SortedSet<Object> self = (SortedSet<Object>) this;
      Object ceiling = self.tailSet(o).first();
      return compareElements(ceiling, o) == 0;
    } catch (ClassCastException | NoSuchElementException | NullPointerException e) {
      return false;
    }
  }

  @Override
  public boolean standardRemove(@NullableDecl Object o) {
    try {
      @SuppressWarnings("unchecked")
      SortedSet<Object> self = (SortedSet<Object>) this;
      Iterator<Object> iter = self.tailSet(o).iterator();
      if (iter.hasNext()) {
        if (compareElements(iter.next(), o) == 0) {
          iter.remove();
          return true;
        }
      }
      return false;
    } catch (ClassCastException | NullPointerException e) {
      return false;
    }
  }

  /** Returns a subset containing elements that are contained by both this set and the range. */
  public SortedSet<E> rangeView(E fromElement, E toElement) {
    return tailSet(fromElement).headSet(toElement);
  }

  @Override
  public abstract SortedSet<E> delegate();
}
