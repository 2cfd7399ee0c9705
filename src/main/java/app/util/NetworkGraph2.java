package app.util;

import java.util.Set;

/** A graph whose edges are objects of their own: each edge joins the nodes {@link #incidentNodes} gives. */
public interface NetworkGraph2<N, E> {
    Set<N> nodes();

    Set<E> edges();

    boolean isDirected();

    boolean allowsParallelEdges();

    boolean allowsSelfLoops();

    /** The edges out of the node (in an undirected network, every edge that touches it). */
    Set<E> incidentEdges(N node);

    /** The network as a graph: two nodes are joined when one or more edges join them. */
    NetworkGraph<N> asGraph();

    /** The nodes that the edge joins (ordered from source to target when the network is directed). */
    IncidentEdge<N> incidentNodes(E edge);
}
