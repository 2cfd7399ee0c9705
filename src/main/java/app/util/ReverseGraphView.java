/*
 * Wraps a NodeEdgeGraph and swaps the roles of the two endpoints in each query before passing it
 * to the delegate, so successors, degrees and edge lookups are mirrored.
 */
package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

// View of the delegate graph with the direction of every edge reversed.
public class ReverseGraphView<N, V> extends ForwardingValueGraph<N, V> {
  public final NodeEdgeGraph<N, V> graph;

  /**
   * Static accessor that returns the wrapped graph of the given view.
   */
  public static NodeEdgeGraph graphOf(ReverseGraphView view) {
    return view.graph;
  }

  public ReverseGraphView(NodeEdgeGraph<N, V> graph) {
    this.graph = graph;
  }

  @Override
  public NodeEdgeGraph<N, V> delegate() {
    return graph;
  }

  @Override
  public Set<N> predecessors(N node) {
    // A node's predecessors here are its successors in the delegate.
    return delegate().successorsOf(node);
  }

  @Override
  public Set<N> successorsOf(N node) {
    return delegate().predecessors(node);
  }

  @Override
  public int outDegree(N node) {
    // Out-degree and in-degree are swapped to match the reversed edge direction.
    return delegate().inDegree(node);
  }

  @Override
  public int inDegree(N node) {
    return delegate().outDegree(node);
  }

  @Override
  public boolean hasEdgeConnecting(N nodeU, N nodeV) {
    // The node order is swapped, so an edge V to U in the delegate is an edge U to V here.
    return delegate().hasEdgeConnecting(nodeV, nodeU);
  }

  @Override
  public boolean containsEdge(IncidentEdge<N> edge) {
    // The edge is passed through Graphs.ordered before being checked on the delegate.
    return delegate().containsEdge(Graphs.ordered(edge));
  }

  @Override
  @NullableDecl
  public V edgeValueBetween(N nodeU, N nodeV, @NullableDecl V value) {
    // The edge value is looked up with the nodes in reverse order, and the given value is passed
    // through unchanged.
    return delegate().edgeValueBetween(nodeV, nodeU, value);
  }

  @Override
  @NullableDecl
  public V edgeValueOrDefault(IncidentEdge<N> edge, @NullableDecl V value) {
    // As with containsEdge, the edge goes through Graphs.ordered before the delegate looks up its
    // value.
    return delegate().edgeValueOrDefault(Graphs.ordered(edge), value);
  }
}
