/*
 * Keeps a network's edges as keys of one map, each pointing to a reference node. The edge views
 * are unmodifiable views of that key set. Lookup, removal and insertion go through Checks, so a
 * missing edge or a replaced mapping reaches a check. The node views come from allNodes, which
 * this class does not define.
 */
package app.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** An abstract base class for {@link Network} implementations. */
public abstract class MapNetwork<N, E> implements Network<N, E> {
  /**
   * Each edge key maps to exactly one node, and the key set doubles as the set of edges.
   */
  public final Map<E, N> edgeToReferenceNode;

  public MapNetwork(Map<E, N> edgeToReferenceNode) {
    this.edgeToReferenceNode = Checks.checkNotNull(edgeToReferenceNode);
  }

  @Override
  public Set<N> getNodes() {
    return allNodes();
  }

  @Override
  public Set<N> getAllNodes() {
    return allNodes();
  }

  @Override
  public Set<E> edgeSet() {
    // The view follows later map changes but rejects edits made through it.
    return Collections.unmodifiableSet(edgeToReferenceNode.keySet());
  }

  @Override
  public Set<E> getEdges() {
    return edgeSet();
  }

  @Override
  public Set<E> getAllEdges() {
    return edgeSet();
  }

  @Override
  public N nodeOf(E edge) {
    // An edge with no mapping yields null here, and that null is passed to Checks.checkNotNull.
    N node = edgeToReferenceNode.get(edge);
    return Checks.checkNotNull(node);
  }

  @Override
  public N removeEdgeConditionally(E edge, boolean skipEdgeCheck) {
    // When skipEdgeCheck is true, nothing is removed and the caller gets null rather than a node.
    if (!skipEdgeCheck) {
      return removeEdge(edge);
    }
    return null;
  }

  @Override
  public N removeEdge(E edge) {
    return Checks.checkNotNull(edgeToReferenceNode.remove(edge));
  }

  @Override
  public void putEdgeConditionally(E edge, N node, boolean skipNodeCheck) {
    if (!skipNodeCheck) {
      putEdge(edge, node);
    }
  }

  @Override
  public void putEdge(E edge, N node) {
    // The put runs before the check, so a duplicate edge has already replaced its old node by the
    // time checkState sees the non-null previous value.
    Checks.checkState(edgeToReferenceNode.put(edge, node) == null);
  }

}
