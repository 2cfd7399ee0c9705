/*
 * Presents a MapBackedNetwork through the AbstractGraphEdge API by forwarding node, direction,
 * self-loop and adjacency queries to the held delegate. Only edge reporting differs: the edge set
 * depends on whether the delegate permits parallel edges, and edge order is fixed to hash-only.
 */
package app.util;

import java.util.Set;

public class DelegatingSetMultimap extends AbstractGraphEdge {
    public final MapBackedNetwork delegate;

    public DelegatingSetMultimap(MapBackedNetwork delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set nodes() {
        return this.delegate.nodes();
    }

    @Override
    public Set edges() {
        // With parallel edges the inherited edges() is used; otherwise edges come from a CellSet
        // built over this view.
        return this.delegate.allowsParallelEdges() ? super.edges() : new CellSet(this);
    }

    @Override
    public KeyOrdering nodeOrder() {
        return this.delegate.nodeOrder();
    }

    @Override
    public KeyOrdering edgeOrder() {
        return KeyOrdering.hashOnly();
    }

    @Override
    public boolean isDirected() {
        return this.delegate.isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return this.delegate.allowsSelfLoops();
    }

    @Override
    public Set predecessors(Object node) {
        return this.delegate.predecessors(node);
    }

    @Override
    public Set adjacentNodes(Object node) {
        return this.delegate.adjacentNodes(node);
    }

    @Override
    public Set successorsOf(Object node) {
        return this.delegate.successorsOf(node);
    }
}
