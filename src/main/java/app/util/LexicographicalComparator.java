/*
 * Orders two iterables by walking both iterators in step and returning the first nonzero element
 * comparison. If all shared positions tie, the shorter iterable sorts first.
 */
package app.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;

/** Compares iterables element by element with the given comparator; a prefix comes first. */
public final class LexicographicalComparator<T, S extends T> implements Comparator<Iterable<S>>, Serializable {

  public static final long serialVersionUID = 0;
  /**
   * It compares elements of type S through their supertype T, so a comparator for a broader type
   * can be reused.
   */
  public final Comparator<T> elementComparator;

  public LexicographicalComparator(Comparator<T> elementComparator) {
    this.elementComparator = elementComparator;
  }

  @Override
  public int compare(Iterable<S> leftIterable, Iterable<S> rightIterable) {
    Iterator<S> left = leftIterable.iterator();
    Iterator<S> right = rightIterable.iterator();
    while (left.hasNext()) {
      if (!right.hasNext()) {
        // The left side still has elements but the right side has run out, so right is a proper
        // prefix of left and left sorts after it.
        return 1;
      }
      int result = elementComparator.compare(left.next(), right.next());
      if (result != 0) {
        return result;
      }
    }
    // For example, [1,2] against [1,2,3] gives -1, and [1,2] against [1,2] gives 0.
    return right.hasNext() ? -1 : 0;
  }
}
