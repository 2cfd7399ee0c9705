package app.util;

import java.util.Iterator;

/**
 * Walks the edges of a graph node by node: {@link #node} is the node being visited and {@link #iterator}
 * walks its neighbours; {@link #advance} moves on to the next node.
 */
public abstract class BaseGraphIterator<N> extends AbstractIterator2<IncidentEdge<N>> {
    public final GraphView2<N> graph;
    public final Iterator<N> nodeIterator;
    public N node;
    public Iterator<N> iterator = IteratorSupport.emptyIterator();

    public BaseGraphIterator(GraphView2<N> graph, AccessMarker marker) {
        this.graph = graph;
        this.nodeIterator = graph.nodes().iterator();
    }

    /** Visits the next node; false once every node has been visited. */
    public final boolean advance() {
        Preconditions6.checkState(!iterator.hasNext());
        if (!nodeIterator.hasNext()) {
            return false;
        }
        node = nodeIterator.next();
        iterator = graph.predecessors(node).iterator();
        return true;
    }
}
