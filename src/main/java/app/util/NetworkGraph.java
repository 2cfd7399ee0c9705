/*
 * Graph interface that restates the GraphView2 queries without adding members. These cover the
 * node and edge sets, adjacency, degree counts, direction and self-loop flags, and the two
 * orderings. The annotation asks for real instances built through GraphBuilder rather than mocks.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@DoNotMock("Use GraphBuilder to create a real instance")
public interface NetworkGraph<N> extends GraphView2<N> {
    @Override
    boolean containsEdge(IncidentEdge<N> edge);

    @Override
    boolean isDirected();

    @Override
    int outDegree(N node);

    @Override
    Set<N> predecessors(N node);

    @Override
    Set<IncidentEdge<N>> incidentEdges(N node);

    @Override
    boolean allowsSelfLoops();

    @Override
    Set<N> adjacentNodes(N node);

    @Override
    int inDegree(N node);

    @Override
    boolean equals(@NullableDecl Object obj);

    @Override
    int hashCode();

    /**
     * Takes the two endpoints as separate nodes, while containsEdge takes them packaged as an
     * IncidentEdge.
     */
    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    Set<IncidentEdge<N>> edges();

    @Override
    KeyOrdering<N> nodeOrder();

    @Override
    Set<N> successorsOf(N node);

    @Override
    KeyOrdering<N> edgeOrder();

    @Override
    Set<N> nodes();

    @Override
    int degree(N node);
}
