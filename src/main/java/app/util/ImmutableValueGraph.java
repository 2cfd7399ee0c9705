/*
 * Snapshots a NodeEdgeGraph into an immutable MapBackedGraph. The constructor copies the graph's
 * settings through GraphBuilder4, builds a connection map with one entry per node, and records the
 * edge count. copyOf skips the copy when it is given an instance of this class.
 */
package app.util;

import com.google.errorprone.annotations.Immutable;

/**
 * An immutable value graph, whose node and edge sets are specified at construction time.
 */
@Immutable(containerOf = {"N", "V"})
public final class ImmutableValueGraph<N, V> extends MapBackedGraph<N, V> {
    public ImmutableValueGraph(NodeEdgeGraph<N, V> graph) {
        super(
                GraphBuilder4.copyOf(graph),
                nodeConnectionMap(graph),
                graph.edges().size());
    }

    /**
     * Returns an immutable copy of {@code graph}.
     */
    public static <N, V> ImmutableValueGraph<N, V> copyOf(NodeEdgeGraph<N, V> graph) {
        // An ImmutableValueGraph is returned as is, since copying it again would yield an equal,
        // still immutable graph.
        return (graph instanceof ImmutableValueGraph)
                ? (ImmutableValueGraph<N, V>) graph
                : new ImmutableValueGraph<N, V>(graph);
    }

    /** Returns the given graph, which is already immutable. */
    @Deprecated
    public static <N, V> ImmutableValueGraph<N, V> copyOf(
            ImmutableValueGraph<N, V> graph) {
        return Checks.checkNotNull(graph);
    }

    @Override
    public KeyOrdering<N> nodeOrder2() {
        // Reports insertion order for nodes, matching the order in which nodeConnectionMap visits
        // graph.nodes().
        return KeyOrdering.insertionOrdered();
    }

    @Override
    public ForwardingGraph incidentEdgeOrder() {
        return new ForwardingGraph(this);
    }

    public static <N, V> ImmutableMap<N, NodeValueStore<N, V>> nodeConnectionMap(NodeEdgeGraph<N, V> graph) {
        ImmutableMapBuilder3<N, NodeValueStore<N, V>> builder = ImmutableMap.builder();
        // Visits each node of graph.nodes() once and stores that node's connections under it.
        for (N node : graph.nodes()) {
            builder.put(node, nodeConnections(graph, node));
        }
        return builder.build();
    }

    public static <N, V> NodeValueStore<N, V> nodeConnections(NodeEdgeGraph<N, V> graph, N node) {
        BoundFunction3 successorFn = new BoundFunction3(graph, node);
        // For a directed graph, the connections are built from the node's incident edges. For an
        // undirected graph, each neighbour from predecessors(node) is mapped through successorFn,
        // which is bound to this graph and node.
        if (graph.isDirected()) {
            return Mapper2.of(node, graph.incidentEdges(node), successorFn);
        } else {
            return MapBackedGraph2.copyOf(MapViews.asMap(graph.predecessors(node), successorFn));
        }
    }
}
