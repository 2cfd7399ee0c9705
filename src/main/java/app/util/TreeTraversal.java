package app.util;

import java.util.Deque;
import java.util.Iterator;

/**
 * Post-order walk of a {@link TreeStructure}: {@link TraversalIterator} keeps a horizon of child iterators and
 * takes each next node from the one on top.
 */
public class TreeTraversal {
  public final TreeStructure tree;

  public TreeTraversal(TreeStructure tree) {
    this.tree = tree;
  }

  /** The next child of the iterator on top of {@code horizon}, or null after dropping an exhausted one. */
  public Object nextChild(Deque horizon) {
    Iterator top = (Iterator) horizon.getFirst();
    if (top.hasNext()) {
      return Preconditions6.checkNotNull(top.next());
    }
    horizon.removeFirst();
    return null;
  }
}
