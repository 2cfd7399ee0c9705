/*
 * Adapts a NetworkGraph to the AbstractGraphEdge type by passing each overridden query straight to
 * the wrapped graph, with the same argument. Node and edge sets, orderings, adjacency sets and
 * degree counts are whatever the delegate returns. The adapter keeps no state other than the
 * delegate reference.
 */
package app.util;

import java.util.Set;

public class ForwardingGraph extends AbstractGraphEdge {
    
    /**
     * Set once in the constructor and never checked for null. A null delegate surfaces as a
     * NullPointerException only on the first query.
     */
    public final NetworkGraph delegate;

    public ForwardingGraph(NetworkGraph delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set nodes() {
        return delegate.nodes();
    }

    @Override
    public Set edges() {
        return delegate.edges();
    }

    @Override
    public boolean isDirected() {
        return delegate.isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate.allowsSelfLoops();
    }

    @Override
    public KeyOrdering nodeOrder() {
        return delegate.nodeOrder();
    }

    @Override
    public KeyOrdering edgeOrder() {
        return delegate.edgeOrder();
    }

    @Override
    public Set successorsOf(Object node) {
        return delegate.successorsOf(node);
    }

    @Override
    public Set predecessors(Object node) {
        return delegate.predecessors(node);
    }

    @Override
    public Set adjacentNodes(Object node) {
        return delegate.adjacentNodes(node);
    }

    @Override
    public int inDegree(Object node) {
        return delegate.inDegree(node);
    }

    @Override
    public int outDegree(Object node) {
        return delegate.outDegree(node);
    }

    @Override
    public int degree(Object node) {
        return delegate.degree(node);
    }
    
}
