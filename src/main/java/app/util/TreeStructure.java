package app.util;

/**
 * A tree given by the children of each node; {@link TreeTraversal} and the tree iterators walk it.
 */
public abstract class TreeStructure<T> {
  public abstract Iterable<T> children(T node);
}
