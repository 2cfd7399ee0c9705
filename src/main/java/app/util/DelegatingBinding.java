package app.util;

/**
 * A {@link Traverser} whose traversal is built from a separate graph.
 */
public class DelegatingBinding extends Traverser {
  public final NodeSuccessors graph;

  /**
   * @param delegateGraph the graph handed to the parent traverser
   * @param graph the graph the traversal is built from
   */
  public DelegatingBinding(NodeSuccessors delegateGraph, NodeSuccessors graph) {
    super(delegateGraph, null);
    this.graph = graph;
  }

  /** Returns a traversal of the given graph. */
  @Override
  public Traversal createTraversal() {
    return Traversal.forGraph(graph);
  }
}
