/*
 * Keeps a network in three insertion-ordered maps: each edge to its endpoints, each node to every
 * edge touching it, and each node to the edges leaving it, where an undirected edge leaves both of
 * its ends. addNode creates a node's entry in both node maps, and removeNode drops both, so the
 * two maps share one key set and nodes() can read either. addEdge checks the edge against the loop
 * and parallel-edge rules before adding any node, then records it in all three maps. removeEdge
 * and removeNode undo that. The neighbour queries read these maps on each call and return fresh
 * read-only sets.
 */
package app.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The network {@link GraphSource#buildMutable} makes: each edge's two nodes, and each node's incident and
 * outgoing edges (in an undirected network every incident edge goes out), all in insertion order.
 */
public final class MapBackedNetwork<N, E> implements EditableNetwork<N, E> {
    public final boolean directed;
    public final boolean allowsParallelEdges;
    public final boolean allowsSelfLoops;
    public final Map<E, IncidentEdge<N>> edgeEnds;
    public final Map<N, Set<E>> incident;
    public final Map<N, Set<E>> outgoing;

    public MapBackedNetwork(GraphSource<? super N, ? super E> builder) {
        this.directed = builder.ascending;
        this.allowsParallelEdges = builder.allowsParallelEdges;
        this.allowsSelfLoops = builder.dirty;
        // These are capacity hints only: with no size set, the node maps start sized for 10 nodes
        // and the edge map for 20 edges, and all of them still grow past that.
        int nodes = builder.sizeCounter.orDefault(Integer.valueOf(10)).intValue();
        this.edgeEnds = new LinkedHashMap<>(builder.expectedEdgeCount.orDefault(Integer.valueOf(20)).intValue());
        this.incident = new LinkedHashMap<>(nodes);
        this.outgoing = new LinkedHashMap<>(nodes);
    }

    @Override
    public Set<N> nodes() {
        return Collections.unmodifiableSet(incident.keySet());
    }

    @Override
    public Set<E> edges() {
        return Collections.unmodifiableSet(edgeEnds.keySet());
    }

    @Override
    public boolean isDirected() {
        return directed;
    }

    @Override
    public boolean allowsParallelEdges() {
        return allowsParallelEdges;
    }

    @Override
    public boolean allowsSelfLoops() {
        return allowsSelfLoops;
    }

    @Override
    public IncidentEdge<N> incidentNodes(E edge) {
        IncidentEdge<N> endpoints = edgeEnds.get(edge);
        // An edge not in the network fails the argument check instead of yielding null.
        Preconditions6.checkArgument(endpoints != null);
        return endpoints;
    }

    @Override
    public Set<E> incidentEdges(N node) {
        return Collections.unmodifiableSet(edgesOf(outgoing, node));
    }

    /**
     * Shared lookup for both node maps; a node that was never added fails the argument check. The
     * returned set is the live one, so callers wrap or copy it.
     */
    private Set<E> edgesOf(Map<N, Set<E>> edgesByNode, Object node) {
        Set<E> edges = edgesByNode.get(node);
        Preconditions6.checkArgument(edges != null);
        return edges;
    }

    @Override
    public boolean addNode(N node) {
        Preconditions6.checkNotNull(node);
        // A node already present keeps its edges, and the call just reports false.
        if (incident.containsKey(node)) {
            return false;
        }
        incident.put(node, new LinkedHashSet<E>());
        outgoing.put(node, new LinkedHashSet<E>());
        return true;
    }

    @Override
    public boolean addEdge(N nodeU, N nodeV, E edge) {
        Preconditions6.checkNotNull(edge);
        // A directed network keeps U as source and V as target; an undirected one stores an
        // unordered pair.
        IncidentEdge<N> endpoints = directed ? IncidentEdge.ordered(nodeU, nodeV) : IncidentEdge.unordered(nodeU, nodeV);
        IncidentEdge<N> existing = edgeEnds.get(edge);
        // Re-adding a known edge returns false only when it joins the same ends; different ends
        // fail the check.
        if (existing != null) {
            Preconditions6.checkArgument(existing.equals(endpoints));
            return false;
        }
        Preconditions6.checkArgument(allowsSelfLoops || !nodeU.equals(nodeV));
        // A node not yet present has no edges, so only a known U needs the scan. U's outgoing set
        // is enough: a directed parallel edge must also start at U, and an undirected one touching
        // U is in it. Example: undirected e1 joins a and b; adding e2 from b to a finds e1 in
        // outgoing(b) with equal endpoints and fails.
        if (!allowsParallelEdges && incident.containsKey(nodeU)) {
            for (E other : outgoing.get(nodeU)) {
                Preconditions6.checkArgument(!edgeEnds.get(other).equals(endpoints));
            }
        }
        // Nodes are added only after every check has passed, so a rejected edge leaves no new node
        // behind.
        addNode(nodeU);
        addNode(nodeV);
        edgeEnds.put(edge, endpoints);
        incident.get(nodeU).add(edge);
        incident.get(nodeV).add(edge);
        outgoing.get(nodeU).add(edge);
        // Only an undirected edge also goes out of V. A self-loop adds to the same sets twice, and
        // the sets ignore the repeat.
        if (!directed) {
            outgoing.get(nodeV).add(edge);
        }
        return true;
    }

    @Override
    public boolean addEdge(IncidentEdge<N> endpoints, E edge) {
        // A directed network accepts only ordered endpoints, so the source and target are never
        // guessed from an unordered pair.
        Preconditions6.checkArgument(endpoints.isOrdered() || !directed);
        return addEdge(endpoints.nodeU(), endpoints.nodeV(), edge);
    }

    @Override
    public boolean removeEdge(E edge) {
        IncidentEdge<N> endpoints = edgeEnds.remove(edge);
        if (endpoints == null) {
            return false;
        }
        // Visits both ends. For a directed edge, V's outgoing set never held it, so that removal
        // does nothing.
        for (N node : endpoints) {
            incident.get(node).remove(edge);
            outgoing.get(node).remove(edge);
        }
        return true;
    }

    @Override
    public boolean removeNode(N node) {
        if (!incident.containsKey(node)) {
            return false;
        }
        // The set is copied first because removeEdge deletes from this very set, which would break
        // iteration over it.
        for (E edge : new LinkedHashSet<>(incident.get(node))) {
            removeEdge(edge);
        }
        incident.remove(node);
        outgoing.remove(node);
        return true;
    }

    /** The network as a graph ({@link DelegatingSetMultimap}): two nodes are joined when an edge joins them. */
    @Override
    public NetworkGraph<N> asGraph() {
        return new DelegatingSetMultimap(this);
    }

    public KeyOrdering<N> nodeOrder() {
        return KeyOrdering.insertionOrdered();
    }

    /** Every node an edge joins to the node. */
    public Set<N> predecessors(N node) {
        // Walks every incident edge and takes its other end, so in a directed network this gives
        // neighbours on both sides; parallel edges to one node yield that node once.
        return farEnds(edgesOf(incident, node), node, false);
    }

    /** In a directed network the sources of the edges into the node, else every neighbour. */
    public Set<N> adjacentNodes(N node) {
        return directed ? farEnds(edgesOf(incident, node), node, true) : predecessors(node);
    }

    /** The far ends of the node's outgoing edges. */
    public Set<N> successorsOf(N node) {
        return farEnds(edgesOf(outgoing, node), node, false);
    }

    /** The other ends of the edges; with {@code incoming}, of those whose target is the node. */
    private Set<N> farEnds(Set<E> edges, N node, boolean incoming) {
        // A fresh set is built on each call, so the result does not follow later edits.
        Set<N> nodes = new LinkedHashSet<>();
        for (E edge : edges) {
            IncidentEdge<N> endpoints = edgeEnds.get(edge);
            if (!incoming) {
                // When a directed edge's source is the node, the far end is its target; a directed
                // self-loop therefore yields the node itself.
                nodes.add(directed && endpoints.source().equals(node) ? endpoints.target() : endpoints.adjacentNode(node));
            } else if (endpoints.target().equals(node)) {
                nodes.add(endpoints.source());
            }
        }
        return Collections.unmodifiableSet(nodes);
    }
}
