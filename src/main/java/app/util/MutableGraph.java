package app.util;

/** A graph that takes new nodes and edges: what {@link GraphBuilder3} builds and {@link Graphs} copies into. */
public interface MutableGraph<N> extends NetworkGraph<N> {
    /** Adds the node; false if it was there. */
    boolean addNode(N node);

    /** Adds an edge from {@code nodeU} to {@code nodeV}, adding either node that is missing; false if it was there. */
    boolean putEdge(N nodeU, N nodeV);
}
