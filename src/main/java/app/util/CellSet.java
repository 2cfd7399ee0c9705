package app.util;

import java.util.AbstractSet;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The edges of a network seen as a graph ({@link DelegatingSetMultimap}) when no two of its edges join the
 * same nodes: one pair of nodes for each edge of the network.
 */
public final class CellSet extends AbstractSet<IncidentEdge<Object>> {
    public final DelegatingSetMultimap graph;

    public CellSet(DelegatingSetMultimap graph) {
        this.graph = graph;
    }

    @Override
    public Iterator<IncidentEdge<Object>> iterator() {
        return IteratorSupport.transform(graph.delegate.edges().iterator(), new DelegatingFunction(graph.delegate));
    }

    @Override
    public int size() {
        return graph.delegate.edges().size();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        return o instanceof IncidentEdge && graph.containsEdge((IncidentEdge) o);
    }
}
