/*
 * Iterates the edges at one node as an unmodifiable view. For a directed graph it chains edges
 * from adjacentNodes with edges from the node's successors other than the node itself; otherwise
 * it maps the predecessors to edges.
 */
package app.util;

public class MergedIterable extends EdgeSetView {
    public MergedIterable(AbstractGraph abstractGraph, GraphView2 graphView, Object obj) {
        super(graphView, obj);
    }

    @Override
    public AbstractIterator iterator() {
        if (this.graph.isDirected()) {
            return IteratorSupport.unmodifiable(IteratorSupport.concat(IteratorSupport.transform(this.graph.adjacentNodes(this.node).iterator(), new AdjacentEdgeFunction(this)), IteratorSupport.transform(Sets.difference(this.graph.successorsOf(this.node), ElementFilter.ofNode(this.node)).iterator(), new SuccessorEdgeFunction(this))));
        }
        return IteratorSupport.unmodifiable(IteratorSupport.transform(this.graph.predecessors(this.node).iterator(), new PredecessorEdgeFunction(this)));
    }
}
