package app.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Graphs {

    /**
     * Returns true if {@code graph} has at least one cycle, including self-loops.
     */
    public static <N> boolean hasCycle(NetworkGraph<N> graph) {
        int numEdges = graph.edges().size();
        if (numEdges == 0) {
            return false; // An edge-free graph is acyclic by definition.
        }
        if (!graph.isDirected() && numEdges >= graph.nodes().size()) {
            return true; // An undirected graph with at least as many edges as nodes must contain a cycle.
        }
        HashMap<Object, NodeState> visitedNodes = EntryIterators.newMapWithExpectedSize(graph.nodes().size());
        for (N node : graph.nodes()) {
            if (dfsHasCycle(graph, visitedNodes, node, null /* parent */)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if {@code network} has at least one cycle, including self-loops and, in an
     * undirected network, two parallel edges between the same pair of nodes.
     */
    public static boolean hasCycle(NetworkGraph2<?, ?> network) {
        if (!network.isDirected() && network.allowsParallelEdges() &&
                network.edges().size() > network.asGraph().edges().size()) {
            return true; // Parallel edges in an undirected network always form a cycle.
        }

        // Otherwise the structure of the underlying graph decides.
        return hasCycle(network.asGraph());
    }

    // Depth-first search from node. Reaching a node that is still in progress means a back edge,
    // and so a cycle. In an undirected graph the edge back to previousNode is not followed.
    public static <N> boolean dfsHasCycle(
            NetworkGraph<N> graph,
            Map<Object, NodeState> visitedNodes,
            N node,
            @NullableDecl N previousNode) {
        NodeState state = visitedNodes.get(node);
        if (state == NodeState.DONE) {
            return false;
        }
        if (state == NodeState.IN_PROGRESS) {
            return true;
        }

        visitedNodes.put(node, NodeState.IN_PROGRESS);
        for (N nextNode : graph.successorsOf(node)) {
            if (isAllowedEdge(graph, nextNode, previousNode)) {
                if (dfsHasCycle(graph, visitedNodes, nextNode, node)) {
                    return true;
                }
            }
        }
        visitedNodes.put(node, NodeState.DONE);
        return false;
    }

    public static boolean isAllowedEdge(
            NetworkGraph<?> graph, Object nextNode, @NullableDecl Object previousNode) {
        return graph.isDirected() || !EqualityUtil.equal(previousNode, nextNode);
    }

    /**
     * Returns a graph with the nodes of {@code graph} in which each node has an edge to every node
     * reachable from it in {@code graph}.
     */
    public static <N> NetworkGraph<N> transitiveClosure(NetworkGraph<N> graph) {
        MutableGraph<N> transitiveClosure =
                GraphBuilder3.fromOptions(graph)
                        .allowsSelfLoops(true) // Every node has a path to itself.
                        .buildValueGraph();
        if (graph.isDirected()) {
            for (N node : graph.nodes()) {
                Set<N> reachableSet = successors(graph, node);
                for (N reachable : reachableSet) {
                    transitiveClosure.putEdge(node, reachable);
                }
            }
        } else {
            // All nodes reachable from one node are connected to each other; each such group is
            // handled once.
            Set<N> visitedNodes = new HashSet<>();
            for (N node : graph.nodes()) {
                if (!visitedNodes.contains(node)) {
                    Set<N> reachableSet = successors(graph, node);
                    visitedNodes.addAll(reachableSet);
                    Iterator<N> reachableNodeIterator = reachableSet.iterator();
                    int trips = 1;
                    while (reachableNodeIterator.hasNext()) {
                        N reachableNode = reachableNodeIterator.next();
                        for (N otherReachableNode : ArrayUtils2.elementsFrom(reachableSet, trips++)) {
                            transitiveClosure.putEdge(reachableNode, otherReachableNode);
                        }
                    }
                }
            }
        }
        return transitiveClosure;
    }

    /**
     * Returns the nodes reached from {@code node} by a breadth-first traversal of {@code graph}.
     */
    public static <N> Set<N> successors(NetworkGraph<N> graph, N node) {
        Preconditions6.checkArgument(graph.nodes().contains(node),
                StringDecoder.decodeWithDoubleKey("", (short) (StartSeed.get() ^ 0xffffb818)), node);
        return ElementFilter.unmodifiableSet(Traverser.forGraph(graph).breadthFirst(node));
    }
    public static <N> NetworkGraph<N> unmodifiableGraph(NetworkGraph<N> graph) {
        // Undirected graphs are returned unchanged.
        if (!graph.isDirected()) {
            return graph;
        }
        return (graph instanceof UnmodifiableGraphView)
                ? UnmodifiableGraphView.unwrap((UnmodifiableGraphView<N>) graph)
                : new UnmodifiableGraphView<>(graph);
    }

    /**
     * Returns a new graph that contains all of the nodes in {@code nodes} and every edge of
     * {@code graph} whose both nodes are contained by {@code nodes}.
     */
    public static <N> MutableGraph<N> inducedSubgraph(
            NetworkGraph<N> graph, Iterable<? extends N> nodes) {
        MutableGraph<N> subgraph =
                (nodes instanceof Collection)
                        ? GraphBuilder3.fromOptions(graph)
                        .expectedNodeCount(((Collection<? extends N>) nodes).size())
                        .buildValueGraph()
                        : GraphBuilder3.fromOptions(graph).buildValueGraph();
        for (N node : nodes) {
            subgraph.addNode(node);
        }
        for (N node : subgraph.nodes()) {
            for (N successorNode : graph.successorsOf(node)) {
                if (subgraph.nodes().contains(successorNode)) {
                    subgraph.putEdge(node, successorNode);
                }
            }
        }
        return subgraph;
    }

    /**
     * ValueGraph variant of {@link #unmodifiableGraph(NetworkGraph)}.
     */
    public static <N, V> NodeEdgeGraph<N, V> unmodifiableValueGraph(
            NodeEdgeGraph<N, V> graph) {
        if (!graph.isDirected()) {
            return graph;
        }
        return (graph instanceof ReverseGraphView)
                ? ReverseGraphView.graphOf((ReverseGraphView<N, V>) graph)
                : new ReverseGraphView<N, V>(graph);
    }

    /**
     * Network variant of {@link #unmodifiableGraph(NetworkGraph)}.
     */
    public static <N, E> NetworkGraph2<N, E> unmodifiableNetwork(NetworkGraph2<N, E> graph) {
        if (!graph.isDirected()) {
            return graph;
        }
        return (graph instanceof UnmodifiableNetworkView)
                ? UnmodifiableNetworkView.unwrap((UnmodifiableNetworkView<N, E>) graph)
                : new UnmodifiableNetworkView<N, E>(graph);
    }

    /**
     * Returns a new pair built from the nodes of {@code edge} if it is ordered, otherwise
     * {@code edge} itself.
     */
    public static <N> IncidentEdge<N> ordered(
            IncidentEdge<N> edge) {
        return edge.isOrdered() ? IncidentEdge.of(edge.nodeU(), edge.nodeV()) : edge;
    }

    /**
     * Returns a new value graph that contains all of the nodes in {@code nodes} and every edge of
     * {@code graph}, with its value, whose both nodes are contained by {@code nodes}.
     */
    public static <N, V> MutableValueGraph<N, V> inducedValueGraph(
            NodeEdgeGraph<N, V> graph, Iterable<? extends N> nodes) {
        MutableValueGraph<N, V> subgraph =
                (nodes instanceof Collection)
                        ? GraphBuilder4.copyOf(graph)
                        .setExpectedNodeCount(((Collection<? extends N>) nodes).size())
                        .asGraphBuilder()
                        : GraphBuilder4.copyOf(graph).asGraphBuilder();
        for (N node : nodes) {
            subgraph.addNode(node);
        }
        for (N node : subgraph.nodes()) {
            for (N successorNode : graph.successorsOf(node)) {
                if (subgraph.nodes().contains(successorNode)) {
                    subgraph.putEdgeValue2(
                            node, successorNode, graph.edgeValueBetween(node, successorNode, null));
                }
            }
        }
        return subgraph;
    }

    /**
     * Returns a new network that contains all of the nodes in {@code nodes} and every edge of
     * {@code graph} whose both nodes are contained by {@code nodes}.
     */
    public static <N, E> EditableNetwork<N, E> inducedNetwork(
            NetworkGraph2<N, E> graph, Iterable<? extends N> nodes) {
        EditableNetwork<N, E> subgraph =
                (nodes instanceof Collection)
                        ? GraphSource.builderFrom(graph)
                        .expectedNodeCount(((Collection<? extends N>) nodes).size())
                        .buildMutable()
                        : GraphSource.builderFrom(graph).buildMutable();
        for (N node : nodes) {
            subgraph.addNode(node);
        }
        for (N node : subgraph.nodes()) {
            for (E edge : graph.incidentEdges(node)) {
                N adjacentNode = graph.incidentNodes(edge).adjacentNode(node);
                if (subgraph.nodes().contains(adjacentNode)) {
                    subgraph.addEdge(node, adjacentNode, edge);
                }
            }
        }
        return subgraph;
    }

    /**
     * Creates a mutable copy of {@code graph} with the same nodes and edges.
     */
    public static <N> MutableGraph<N> copyOf(NetworkGraph<N> graph) {
        MutableGraph<N> copy =
                GraphBuilder3.fromOptions(graph)
                        .expectedNodeCount(graph.nodes().size())
                        .buildValueGraph();
        for (N node : graph.nodes()) {
            copy.addNode(node);
        }
        for (IncidentEdge<N> edge : graph.edges()) {
            copy.putEdge(edge.nodeU(), edge.nodeV());
        }
        return copy;
    }

    /**
     * Creates a mutable copy of {@code graph} with the same nodes, edges and edge values.
     */
    public static <N, V> MutableValueGraph<N, V> copyOfValueGraph(
            NodeEdgeGraph<N, V> graph) {
        MutableValueGraph<N, V> copy =
                GraphBuilder4.copyOf(graph).setExpectedNodeCount(graph.nodes().size()).asGraphBuilder();
        for (N node : graph.nodes()) {
            copy.addNode(node);
        }
        for (IncidentEdge<N> edge : graph.edges()) {
            copy.putEdgeValue2(
                    edge.nodeU(),
                    edge.nodeV(),
                    graph.edgeValueBetween(edge.nodeU(), edge.nodeV(), null));
        }
        return copy;
    }

    /**
     * Creates a mutable copy of {@code network} with the same nodes and edges.
     */
    public static <N, E> EditableNetwork<N, E> copyOfNetwork(NetworkGraph2<N, E> network) {
        EditableNetwork<N, E> copy =
                GraphSource.builderFrom(network)
                        .expectedNodeCount(network.nodes().size())
                        .expectedEdgeCount(network.edges().size())
                        .buildMutable();
        for (N node : network.nodes()) {
            copy.addNode(node);
        }
        for (E edge : network.edges()) {
            IncidentEdge<N> endpoints = network.incidentNodes(edge);
            copy.addEdge(endpoints.nodeU(), endpoints.nodeV(), edge);
        }
        return copy;
    }

    /**
     * Returns {@code count}, throwing IllegalArgumentException if it is negative.
     */
    public static int createInts(int count) {
        Preconditions6.checkArgument(count >= 0,
                TextDecoder.decodeStringOffset("", (short) (CheckSeed.get() ^ 0xffffbe76)), count);
        return count;
    }

    /**
     * Returns {@code count}, throwing IllegalArgumentException if it is negative (the builders' int form).
     */
    public static int checkNonNegative(int count) {
        return createInts(count);
    }

    /**
     * Returns {@code count}, throwing IllegalArgumentException if it is negative.
     */
    public static long checkNonNegative(long count) {
        boolean nonNegative = count >= 0L;
        short base = (short) (HashSeed.get() ^ 0x78d);
        short step = (short) (HashSeed.get() ^ 0x69ec);
        int[] codes = new int["".length()];
        CharReader reader = new CharReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (length * step ^ base));
            length++;
        }
        Preconditions6.checkArgument(nonNegative, new String(codes, 0, length), count);
        return count;
    }

    /**
     * Returns {@code size}, throwing IllegalArgumentException if it is not greater than zero.
     */
    public static int checkPositive(int size) {
        Preconditions6.checkArgument(size > 0,
                PairDecoder.decodeWithTable("",
                (short) (CheckSeed.get() ^ 0xffffadc7), (short) (CheckSeed.get() ^ 0xffff9e9d)), size);
        return size;
    }

    /**
     * Returns {@code size}, throwing IllegalArgumentException if it is not greater than zero.
     */
    public static long checkPositive(long size) {
        Preconditions6.checkArgument(size > 0L,
                LegacyUtils.decodeStringShift("", (short) (HashSeed.get() ^ 0x7fc2)), size);
        return size;
    }
}
