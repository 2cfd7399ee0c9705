package app.util;

/**
 * A value graph that takes new nodes and edges ({@link ValueGraphBuilder}, built by {@link GraphBuilder4}).
 * Here {@code putEdgeValue2} sets an edge's value: {@code putEdgeValue} is the base's look-up.
 */
public interface MutableValueGraph<N, V> extends NodeEdgeGraph<N, V> {
    /** The order a node's incident edges keep. */
    KeyOrdering<N> getNodeStore();

    boolean addNode(N node);

    /** Sets the value of the edge from {@code nodeU} to {@code nodeV}, returning the value it replaces or null. */
    V putEdgeValue2(N nodeU, N nodeV, V value);

    V putEdgeValueFor(IncidentEdge<N> endpoints, V value);

    default V putEndpointValue(IncidentEdge<N> endpoints, V value) {
        return putEdgeValueFor(endpoints, value);
    }

    boolean removeNode(N node);

    V removeEdge(N nodeU, N nodeV);

    V removeEdgeFor(IncidentEdge<N> endpoints);
}
