package app.util;

import java.util.Set;

/**
 * {@link Graphs#unmodifiableGraph}'s view of a directed graph with every edge turned round: a node's
 * successors are the graph's nodes with an edge into it, and the other way about.
 */
public final class UnmodifiableGraphView<N> extends AbstractGraphEdge<N> {
    public final NetworkGraph<N> graph;

    public UnmodifiableGraphView(NetworkGraph<N> graph) {
        this.graph = graph;
    }

    /** The graph this view turns round. */
    public static <N> NetworkGraph<N> unwrap(UnmodifiableGraphView<N> view) {
        return view.graph;
    }

    @Override
    public Set<N> nodes() {
        return graph.nodes();
    }

    @Override
    public long edgeCount() {
        return graph.edges().size();
    }

    @Override
    public boolean isDirected() {
        return graph.isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return graph.allowsSelfLoops();
    }

    @Override
    public KeyOrdering<N> nodeOrder() {
        return graph.nodeOrder();
    }

    @Override
    public KeyOrdering<N> edgeOrder() {
        return graph.edgeOrder();
    }

    @Override
    public Set<N> predecessors(N node) {
        return graph.predecessors(node);
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return graph.successorsOf(node);
    }

    @Override
    public Set<N> successorsOf(N node) {
        return graph.adjacentNodes(node);
    }
}
