package app.util;

import java.util.Set;

public class DelegatingSetMultimap extends AbstractGraphEdge {
    public final Function4 delegate;

    public DelegatingSetMultimap(Function4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set nodes() {
        return this.delegate.nodes();
    }

    @Override
    public Set edges() {
        return this.delegate.isEdgeSetAvailable() ? super.edges() : new CellSet(this);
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
    public Set getValuesFor(Object node) {
        return this.delegate.predecessors(node);
    }

    @Override
    public Set getItemsFor(Object node) {
        return this.delegate.adjacentNodes(node);
    }

    @Override
    public Set getEntriesFor(Object node) {
        return this.delegate.successorsOf(node);
    }
}
