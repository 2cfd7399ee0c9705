/*
 * Graph view over a map from each node to its NodeValueStore, with directedness, self-loop
 * permission and node order copied from the config. Neighbour and edge queries look nodes up
 * through nodeConnections; requireNode turns a missing node into IllegalArgumentException, while
 * hasEdgeBetween and edgeValueOrDefault treat a missing node as having no edges. edgeCount is a
 * stored field, checked non-negative at construction.
 */
package app.util;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MapBackedGraph<N, V> extends ValueGraphBase<N, V> {

    public final LastEntryCache<N, NodeValueStore<N, V>> nodeConnections;

    public final boolean directed;

    public final boolean allowsSelfLoops;

    public final KeyOrdering<N> nodeOrder;

    public long edgeCount;

    public MapBackedGraph(
            AbstractCache<? super N> config,
            Map<N, NodeValueStore<N, V>> nodeConnections,
            long edgeCount) {
        this.directed = config.ascending;
        this.allowsSelfLoops = config.dirty;
        this.nodeOrder = config.primaryIndex.<N>castTo();
        // The wrapper class depends on whether the supplied map is a TreeMap; both are read
        // through the same LastEntryCache methods.
        this.nodeConnections = (nodeConnections instanceof TreeMap)
                ? new TwoSlotCache<N, NodeValueStore<N, V>>(nodeConnections)
                : new LastEntryCache<N, NodeValueStore<N, V>>(nodeConnections);
        this.edgeCount = Graphs.checkNonNegative(edgeCount);
    }

    public MapBackedGraph(AbstractCache<? super N> config) {
        // Starts with a map sized by sizeCounter, or 10 when it has no value, and zero edges.
        this(
                config,
                config.primaryIndex.<N, NodeValueStore<N, V>>createMap(config.sizeCounter.orDefault(Integer.valueOf(10)).intValue()),
                /* edgeCount = */ 0);
    }

    @Override
    public Set<N> nodes() {
        return nodeConnections.keySetView();
    }

    @Override
    public boolean isDirected() {
        return directed;
    }

    @Override
    public boolean allowsSelfLoops() {
        return allowsSelfLoops;
    }

    @Override
    public KeyOrdering<N> nodeOrder() {
        return nodeOrder;
    }

    @Override
    public Set<N> predecessors(N node) {
        return requireNode(node).nodes();
    }

    @Override
    public Set<N> successors(N node) {
        return requireNode(node).adjacentNodes();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return requireNode(node).edges();
    }

    @Override
    public Set<IncidentEdge<N>> incidentEdges(N node) {
        NodeValueStore<N, V> connections = requireNode(node);
        // Built per call from the node's current connections.
        return new SourceIterable(this, this, node, connections);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        // Both nodes are null-checked, but a node missing from the graph yields false here rather
        // than an exception.
        return hasEdgeBetween(Preconditions6.checkNotNull(nodeU), Preconditions6.checkNotNull(nodeV));
    }

    @Override
    public boolean containsEdge(IncidentEdge<N> edge) {
        Preconditions6.checkNotNull(edge);
        // An edge failing allowsEdge is reported absent without any lookup.
        return allowsEdge(edge)
                && hasEdgeBetween(edge.first(), edge.second());
    }

    @Override
    @NullableDecl
    public V putEdgeValue(N nodeU, N nodeV, @NullableDecl V value) {
        return edgeValueOrDefault(
                Preconditions6.checkNotNull(nodeU),
                Preconditions6.checkNotNull(nodeV),
                value);
    }

    @Override
    @NullableDecl
    public V putEdgeValue(IncidentEdge<N> edge, @NullableDecl V value) {
        // Unlike the node-pair overload, the edge first passes checkEdgeAllowed.
        checkEdgeAllowed(edge);
        return edgeValueOrDefault(
                edge.first(),
                edge.second(),
                value);
    }

    @Override
    public long edgeCount() {
        return edgeCount;
    }

    /**
     * When the node is absent, a null node is rejected through checkNotNull first; otherwise
     * IllegalArgumentException is thrown with the node's string form in its message, the builder
     * sized with 38 extra characters.
     */
    public final NodeValueStore<N, V> requireNode(N node) {
        NodeValueStore<N, V> connections = nodeConnections.getOrDefaultValue(node);
        if (connections == null) {
            Preconditions6.checkNotNull(node);
            String nodeText = String.valueOf(node);
            StringBuilder builder = new StringBuilder(String.valueOf(nodeText).length() + 38);
            short key = (short) (SeedProvider.seedValue() ^ 0xffffc466);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[index] = codec.encode(key + key + key + index + codec.decode(codePoint));
                index++;
            }
            String message = builder.append(new String(codes, 0, index)).append(nodeText)
                    .append(StringDecoderC.decodeWithPair("", (short) (RandomBits.getSeed() ^ 0x7f83),
                    (short) (RandomBits.getSeed() ^ 0x55a))).toString();
            throw new IllegalArgumentException(message);
        }
        return connections;
    }

    public final boolean containsNode(@NullableDecl N node) {
        return nodeConnections.containsEntry(node);
    }

    public final boolean hasEdgeBetween(N nodeU, N nodeV) {
        NodeValueStore<N, V> connectionsU = nodeConnections.getOrDefaultValue(nodeU);
        // Looks for V in U's adjacentNodes, the same set successors returns.
        return connectionsU != null && connectionsU.adjacentNodes().contains(nodeV);
    }

    /**
     * Returns U's stored value for V when U exists and that value is non-null; otherwise returns
     * value.
     */
    public final V edgeValueOrDefault(N nodeU, N nodeV, V value) {
        NodeValueStore<N, V> connectionsU = nodeConnections.getOrDefaultValue(nodeU);
        V previousValue = (connectionsU == null) ? null : connectionsU.getValue(nodeV);
        return (previousValue == null) ? value : previousValue;
    }

}
