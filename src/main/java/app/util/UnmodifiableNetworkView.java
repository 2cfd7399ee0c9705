/*
 * Presents a network with its edges reversed, passing node sets, edge sets and the parallel-edge,
 * self-loop and direction flags straight through. incidentNodes swaps the ends of each ordered
 * endpoint pair. In a directed network, incidentEdges collects the edges that point at the node in
 * the wrapped network. asGraph wraps the network's own graph view.
 */
package app.util;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** {@link Graphs#unmodifiableNetwork}'s view of a directed network with every edge turned round. */
public final class UnmodifiableNetworkView<N, E> implements NetworkGraph2<N, E> {
    public final NetworkGraph2<N, E> network;

    public UnmodifiableNetworkView(NetworkGraph2<N, E> network) {
        this.network = network;
    }

    /** The network this view turns round. */
    public static <N, E> NetworkGraph2<N, E> unwrap(UnmodifiableNetworkView<N, E> view) {
        return view.network;
    }

    @Override
    public Set<N> nodes() {
        return network.nodes();
    }

    @Override
    public Set<E> edges() {
        return network.edges();
    }

    @Override
    public boolean isDirected() {
        return network.isDirected();
    }

    @Override
    public boolean allowsParallelEdges() {
        return network.allowsParallelEdges();
    }

    @Override
    public boolean allowsSelfLoops() {
        return network.allowsSelfLoops();
    }

    @Override
    public IncidentEdge<N> incidentNodes(E edge) {
        IncidentEdge<N> endpoints = network.incidentNodes(edge);
        // An ordered pair a→b comes back as (b, a). Unordered endpoints have no direction and are
        // returned as they are.
        return endpoints.isOrdered() ? IncidentEdge.of(endpoints.target(), endpoints.source()) : endpoints;
    }

    @Override
    public Set<E> incidentEdges(N node) {
        // Undirected networks have nothing to reverse, so their edge sets are used directly.
        if (!network.isDirected()) {
            return network.incidentEdges(node);
        }
        // The node must belong to the network, or checkArgument rejects the call.
        Preconditions6.checkArgument(network.nodes().contains(node));
        Set<E> edges = new LinkedHashSet<>();
        for (E edge : network.edges()) {
            // Every edge is scanned on each call. The result is a new read-only snapshot in the
            // network's edge order.
            if (network.incidentNodes(edge).target().equals(node)) {
                edges.add(edge);
            }
        }
        return Collections.unmodifiableSet(edges);
    }

    @Override
    public NetworkGraph<N> asGraph() {
        // The graph view comes from Graphs.unmodifiableGraph over the wrapped network's asGraph.
        return Graphs.unmodifiableGraph(network.asGraph());
    }
}
