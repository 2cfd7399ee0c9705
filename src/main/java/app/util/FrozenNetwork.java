package app.util;

import java.util.Set;

/** A network that can't change: a copy of another network's nodes and edges ({@link NetworkAssembler#build}). */
public final class FrozenNetwork<N, E> implements NetworkGraph2<N, E> {
    public final NetworkGraph2<N, E> network;

    public FrozenNetwork(NetworkGraph2<N, E> network) {
        this.network = network;
    }

    /** The network itself when it is frozen already, else a frozen copy of it. */
    public static <N, E> FrozenNetwork<N, E> of(NetworkGraph2<N, E> network) {
        return (network instanceof FrozenNetwork)
                ? (FrozenNetwork<N, E>) network
                : new FrozenNetwork<N, E>(Graphs.copyOfNetwork(network));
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
        return network.incidentNodes(edge);
    }

    @Override
    public Set<E> incidentEdges(N node) {
        return network.incidentEdges(node);
    }

    @Override
    public NetworkGraph<N> asGraph() {
        return network.asGraph();
    }
}
