/*
 * Presents the edges touching one node of a graph as a set whose size and membership are computed
 * from the graph's neighbour queries on every call, with no stored edges. Directed graphs accept
 * only ordered edges and undirected graphs only unordered ones; removal is unsupported and
 * iteration is left to subclasses.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class EdgeSetView<N> extends AbstractSet<IncidentEdge<N>> {
    public final GraphView2<N> graph;
    public final N node;

    public EdgeSetView(GraphView2<N> graph, N node) {
        this.graph = graph;
        this.node = node;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public int size() {
        if (this.graph.isDirected()) {
            // Directed count adds the node's in-degree and degree, then subtracts one when the
            // node is its own successor; e.g. in-degree 2, degree 3 and a self-loop give 2 + 3 - 1
            // = 4.
            return this.graph.inDegree(this.node) + this.graph.degree(this.node) + (this.graph.successorsOf(this.node).contains(this.node) ? -1 : 0);
        }
        // In the undirected case the size is the number of nodes the predecessors query returns
        // for this node.
        return this.graph.predecessors(this.node).size();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(@NullableDecl Object obj) {
        // Anything that is not an IncidentEdge, null included, is rejected before the cast.
        if (!(obj instanceof IncidentEdge)) {
            return false;
        }
        IncidentEdge<?> incidentEdge = (IncidentEdge) obj;
        if (this.graph.isDirected()) {
            // An unordered edge never matches in a directed graph, just as the next branch rejects
            // ordered edges for undirected graphs.
            if (!incidentEdge.isOrdered()) {
                return false;
            }
            Object source = incidentEdge.source();
            Object target = incidentEdge.target();
            // Matches when the node is the source and the target is a successor, or when the node
            // is the target and the source is among its adjacent nodes.
            return (this.node.equals(source) && this.graph.successorsOf(this.node).contains(target)) || (this.node.equals(target) && this.graph.adjacentNodes(this.node).contains(source));
        } else if (incidentEdge.isOrdered()) {
            return false;
        } else {
            Set<N> adjacentNodes = this.graph.predecessors(this.node);
            Object nodeU = incidentEdge.nodeU();
            Object nodeV = incidentEdge.nodeV();
            // Either endpoint may be this node, so both orientations are tested against the same
            // neighbour set.
            return (this.node.equals(nodeV) && adjacentNodes.contains(nodeU)) || (this.node.equals(nodeU) && adjacentNodes.contains(nodeV));
        }
    }
}
