package app.util;

import java.util.Set;

/** A graph whose edges are objects of their own: each edge joins the nodes {@link #incidentNodes} gives. */
public interface NetworkGraph2<N, E> {
    Set<N> nodes();

    Set<E> edges();

    boolean isDirected();

    boolean allowsParallelEdges();

    /** The nodes that the edge joins (ordered from source to target when the network is directed). */
    IncidentEdge<N> incidentNodes(E edge);
}
