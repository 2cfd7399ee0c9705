package app.util;

/** Makes the undirected edge between a fixed node and each adjacent node it is given. */
public final class IncidentEdgeFunction<N> implements Function5<N, IncidentEdge<N>> {
    public final MapBackedGraph2<N, ?> owner;
    public final N node;

    public IncidentEdgeFunction(MapBackedGraph2<N, ?> owner, N node) {
        this.owner = owner;
        this.node = node;
    }

    @Override
    public IncidentEdge<N> apply(N incidentNode) {
        return IncidentEdge.unordered(node, incidentNode);
    }
}
