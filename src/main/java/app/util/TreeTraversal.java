package app.util;

import java.util.Deque;

/**
 * A walk of a {@link TreeStructure} in which {@link TraversalIterator} takes each next node through
 * {@link #nextChild} from the child iterators it keeps on a horizon ({@link Traversal} for a graph).
 */
public abstract class TreeTraversal {
  public final TreeStructure tree;

  public TreeTraversal(TreeStructure tree) {
    this.tree = tree;
  }

  /** The next node from the iterator on top of {@code horizon}, or null after dropping an exhausted one. */
  public abstract Object nextChild(Deque horizon);
}
