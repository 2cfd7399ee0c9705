package app.util;

import java.util.Set;

/**
 * What every graph answers: its nodes and edges, whether edges are directed and may loop, and each
 * node's neighbours. Here {@link #predecessors} are all the neighbours of a node, {@link #adjacentNodes}
 * the nodes with an edge into it and {@link #successorsOf} those it has an edge to.
 */
public interface GraphView2<N> extends NodeSuccessors<N> {
    Set<N> nodes();

    Set<IncidentEdge<N>> edges();

    boolean isDirected();

    boolean allowsSelfLoops();

    KeyOrdering<N> nodeOrder();

    KeyOrdering<N> edgeOrder();

    Set<N> predecessors(N node);

    Set<N> adjacentNodes(N node);

    Set<N> successorsOf(N node);

    Set<IncidentEdge<N>> incidentEdges(N node);

    /** The number of edges incident to the node, a self-loop counting twice. */
    int outDegree(N node);

    /** The number of edges into the node. */
    int inDegree(N node);

    /** The number of edges out of the node. */
    int degree(N node);

    boolean hasEdgeConnecting(N nodeU, N nodeV);

    boolean containsEdge(IncidentEdge<N> edge);
}
