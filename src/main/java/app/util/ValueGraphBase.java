package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Base of the graphs whose edges carry values (the value graph base that {@code MapBackedGraph} and
 * {@link ForwardingValueGraph} extend; their {@code Graph<N, V>}, a name the concurrent map's files
 * give to another class). Its look-ups {@code putEdgeValue} give an edge's value, or the given
 * default where there is no edge; {@link #successorsOf} is {@link #successors}.
 */
public abstract class ValueGraphBase<N, V> extends AbstractGraph<N> implements NodeEdgeGraph<N, V>, NetworkGraph<N> {

    /** The order of a node's incident edges: insertion order, the stable order the graph builders accept. */
    public KeyOrdering<N> nodeOrder2() {
        return KeyOrdering.insertionOrdered();
    }

    @Override
    public KeyOrdering<N> edgeOrder() {
        return nodeOrder2();
    }

    /** This value graph as a plain graph of its nodes and edges. */
    public ForwardingGraph incidentEdgeOrder() {
        return new ForwardingGraph(this);
    }

    @NullableDecl
    public abstract V putEdgeValue(N nodeU, N nodeV, @NullableDecl V defaultValue);

    @NullableDecl
    public abstract V putEdgeValue(IncidentEdge<N> edge, @NullableDecl V defaultValue);

    @Override
    @NullableDecl
    public V edgeValueBetween(N nodeU, N nodeV, @NullableDecl V defaultValue) {
        return putEdgeValue(nodeU, nodeV, defaultValue);
    }

    @Override
    @NullableDecl
    public V edgeValueOrDefault(IncidentEdge<N> edge, @NullableDecl V defaultValue) {
        return putEdgeValue(edge, defaultValue);
    }

    @Override
    public Set<N> successorsOf(N node) {
        return successors(node);
    }
}
