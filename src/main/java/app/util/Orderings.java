/*
 * Static helpers for comparing sequences and picking the lesser or greater of two values. The
 * order checks walk an iterable once, comparing each element with the one before it, so an empty
 * or single-element iterable counts as ordered.
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Orderings {

  public static <T, S extends T> Comparator<Iterable<S>> lexicographical(Comparator<T> comparator) {
    return new LexicographicalComparator<>(Preconditions6.checkNotNull(comparator));
  }

  /**
   * Adjacent equal elements pass because only a result above 0 fails; for example, [1, 1, 2] is in
   * order.
   */
  public static <T> boolean isInOrder(Iterable<? extends T> iterable, Comparator<T> cmp) {
    Preconditions6.checkNotNull(cmp);
    Iterator<? extends T> it = iterable.iterator();
    if (it.hasNext()) {
      T prev = it.next();
      while (it.hasNext()) {
        T next = it.next();
        if (cmp.compare(prev, next) > 0) {
          return false;
        }
        prev = next;
      }
    }
    return true;
  }

  /**
   * Any compare result of 0 or more fails, so [1, 1, 2] is not strictly ordered.
   */
  public static <T> boolean isStrictlyOrdered(Iterable<? extends T> iterable, Comparator<T> cmp) {
    Preconditions6.checkNotNull(cmp);
    Iterator<? extends T> it = iterable.iterator();
    if (it.hasNext()) {
      T prev = it.next();
      while (it.hasNext()) {
        T next = it.next();
        if (cmp.compare(prev, next) >= 0) {
          return false;
        }
        prev = next;
      }
    }
    return true;
  }

  /**
   * On a tie, min and max both return a, the first argument.
   */
  public static <T extends Comparable<? super T>> T min(T a, T b) {
    return a.compareTo(b) > 0 ? b : a;
  }

  /**
   * Null arguments work only as far as the comparator accepts them.
   */
  public static <T> T min(@NullableDecl T a, @NullableDecl  T b, Comparator<T> cmp) {
    return cmp.compare(a, b) > 0 ? b : a;
  }

  public static <T extends Comparable<? super T>> T max(T a, T b) {
    return a.compareTo(b) < 0 ? b : a;
  }

  public static <T> T max(@NullableDecl  T a, @NullableDecl T b, Comparator<T> cmp) {
    return cmp.compare(a, b) < 0 ? b : a;
  }
}
