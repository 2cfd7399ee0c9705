/*
 * Walks the graph's nodes in order and, for each one, its successors when directed or its
 * predecessors when undirected. It builds edges from those neighbor pairs lazily inside hasNext.
 * The visited set holds every node whose neighbors have all been read.
 */
package app.util;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The edges of a graph as a read-only set: a directed graph gives one ordered edge per successor of
 * each node; an undirected one gives each edge once, from the first of its nodes that is visited.
 */
public final class EdgeSet<N> extends AbstractSet<IncidentEdge<N>> {
    public final AbstractGraph<N> graph;

    public EdgeSet(AbstractGraph<N> graph) {
        this.graph = graph;
    }

    @Override
    public Iterator<IncidentEdge<N>> iterator() {
        final Iterator<N> nodes = graph.nodes().iterator();
        final Set<N> visited = new HashSet<>();
        return new Iterator<IncidentEdge<N>>() {
            N node;
            Iterator<N> neighbors;
            IncidentEdge<N> next;

            @Override
            public boolean hasNext() {
                // Loops until an edge is found, because an already visited undirected neighbor
                // yields no edge and a node may have no neighbors at all.
                while (next == null) {
                    if (neighbors != null && neighbors.hasNext()) {
                        N other = neighbors.next();
                        if (graph.isDirected()) {
                            next = IncidentEdge.ordered(node, other);
                        } else if (!visited.contains(other)) {
                            next = IncidentEdge.unordered(node, other);
                        }
                        continue;
                    }
                    if (!nodes.hasNext()) {
                        return false;
                    }
                    if (node != null) {
                        // A node is marked only after all its neighbors are read, so an undirected
                        // self-loop on it is still emitted once. For example, with nodes A then B
                        // joined by one edge, A gives (A, B) and B skips A.
                        visited.add(node);
                    }
                    node = nodes.next();
                    neighbors = graph.isDirected()
                            ? graph.successorsOf(node).iterator() : graph.predecessors(node).iterator();
                }
                return true;
            }

            @Override
            public IncidentEdge<N> next() {
                // Calling hasNext here advances the walk when next was called without it.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                IncidentEdge<N> edge = next;
                next = null;
                return edge;
            }
        };
    }

    @Override
    public int size() {
        long count = graph.edgeCount();
        // edgeCount is a long, so counts above Integer.MAX_VALUE are clamped, as the Collection
        // size contract asks.
        return count > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) count;
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(@NullableDecl Object obj) {
        if (!(obj instanceof IncidentEdge)) {
            return false;
        }
        IncidentEdge<N> edge = (IncidentEdge<N>) obj;
        return graph.allowsEdge(edge)
                && graph.nodes().contains(edge.nodeU())
                && graph.successorsOf(edge.nodeU()).contains(edge.nodeV());
    }
}
