package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Base of the graphs whose edges carry values (the value graph base that {@code MapBackedGraph} and
 * {@link ForwardingValueGraph} extend; their {@code Graph<N, V>}, a name the concurrent map's files
 * give to another class). Its look-ups {@code putEdgeValue} give an edge's value, or the given
 * default where there is no edge; {@link #successorsOf} is {@link #successors}.
 */
public abstract class ValueGraphBase<N, V> extends AbstractGraph<N> implements NodeEdgeGraph<N, V> {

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
