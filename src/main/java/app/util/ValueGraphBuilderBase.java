package app.util;

import java.util.Set;

/**
 * The mutable graph {@link GraphBuilder3#buildValueGraph} gives: a value graph whose edges all carry
 * {@code Boolean.TRUE}, so an edge is there when it has a value. Every question goes to that graph.
 */
public abstract class ValueGraphBuilderBase<N> extends AbstractGraphEdge<N> implements MutableGraph<N> {

    public abstract ValueGraphBuilder<N, Boolean> delegate();

    @Override
    public boolean addNode(N node) {
        return delegate().addNode(node);
    }

    @Override
    public boolean putEdge(N nodeU, N nodeV) {
        return delegate().putEdgeValue2(nodeU, nodeV, Boolean.TRUE) == null;
    }

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    @Override
    public long edgeCount() {
        return delegate().edgeCount();
    }

    @Override
    public boolean isDirected() {
        return delegate().isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate().allowsSelfLoops();
    }

    @Override
    public KeyOrdering<N> nodeOrder() {
        return delegate().nodeOrder();
    }

    @Override
    public KeyOrdering<N> edgeOrder() {
        return delegate().edgeOrder();
    }

    @Override
    public Set<N> predecessors(N node) {
        return delegate().predecessors(node);
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return delegate().adjacentNodes(node);
    }

    @Override
    public Set<N> successorsOf(N node) {
        return delegate().successorsOf(node);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return delegate().hasEdgeConnecting(nodeU, nodeV);
    }
}
