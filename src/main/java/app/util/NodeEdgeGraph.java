package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A graph whose edges carry values: the value of the edge between two nodes, or the given default. */
public interface NodeEdgeGraph<N, V> extends GraphView2<N> {
    Set<N> successors(N node);

    @NullableDecl
    V edgeValueBetween(N nodeU, N nodeV, @NullableDecl V defaultValue);

    @NullableDecl
    V edgeValueOrDefault(IncidentEdge<N> edge, @NullableDecl V defaultValue);
}
