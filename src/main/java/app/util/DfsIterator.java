package app.util;

import java.util.Set;

/**
 * Iterates the edges of a graph node by node, skipping neighbours that were already visited so
 * that each edge is returned once.
 */
public final class DfsIterator<N> extends BaseGraphIterator<N> {
  public Set<N> visited;

  public DfsIterator(GraphView2 graph, AccessMarker marker) {
    this(graph);
  }

  public DfsIterator(GraphView2<N> graph) {
    super(graph, null);
    this.visited = Sets.newHashSetWithExpectedSize(graph.nodes().size());
  }

  @Override
  public IncidentEdge<N> computeNext() {
    while (true) {
      if (iterator.hasNext()) {
        N nextPredecessor = iterator.next();
        if (!visited.contains(nextPredecessor)) {
          return IncidentEdge.of(node, nextPredecessor);
        }
      } else {
        visited.add(node);
        if (!advance()) {
          visited = null;
          return (IncidentEdge<N>) endOfData();
        }
      }
    }
  }
}
