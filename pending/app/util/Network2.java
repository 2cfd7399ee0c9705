/*
 * Graph of nodes N and edges E held as two edge-to-node maps, one for start nodes and one for end
 * nodes, which AbstractEdgeGraph receives along with the edge count. predecessors, successors and
 * edgesConnecting each cast one of those maps to TwoWayMap and read its values or its inverse.
 */
package app.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class Network2<N, E> extends AbstractEdgeGraph<N, E> {
    public Network2(Map<E, N> edgeToStartNode, Map<E, N> edgeToEndNode, int numEdges) {
        super(edgeToStartNode, edgeToEndNode, numEdges);
    }

    public static <N, E> Network2<N, E> create() {
        // Both maps start as TwoWayHashMap with capacity 2 and the edge count starts at zero.
        return new Network2<>(TwoWayHashMap.withCapacity(2), TwoWayHashMap.withCapacity(2), 0);
    }

    public static <N, E> Network2<N, E> create(Map<E, N> edgeToStartNode, Map<E, N> edgeToEndNode, int numEdges) {
        // The given maps are copied through FrozenMap.copyOf and numEdges is stored as passed,
        // without being checked against the map sizes.
        return new Network2<>(FrozenMap.copyOf(edgeToStartNode), FrozenMap.copyOf(edgeToEndNode), numEdges);
    }

    @Override
    public Set<N> predecessors() {
        return Collections.unmodifiableSet(((TwoWayMap) this.edgeToStartNode).values());
    }

    @Override
    public Set<N> successors() {
        return Collections.unmodifiableSet(((TwoWayMap) this.edgeToEndNode).values());
    }

    @Override
    public Set<E> edgesConnecting(N node) {
        // The inverse of the edge-to-end-node map, from node back to edge, is handed to
        // ConnectingEdgeSet together with the node.
        return new ConnectingEdgeSet<>(((TwoWayMap) this.edgeToEndNode).inverse(), node);
    }
}
