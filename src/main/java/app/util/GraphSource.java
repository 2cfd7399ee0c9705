package app.util;

/**
 * A builder of networks (graphs whose edges are objects of their own): direction, parallel edges,
 * self-loops and the expected node and edge counts; {@link #buildMutable} makes an empty network
 * with them.
 */
public final class GraphSource<N, E> extends AbstractCache<N> {
    public boolean allowsParallelEdges = false;
    public IntChecker<Integer> expectedEdgeCount = IntChecker.create();

    public GraphSource(boolean directed) {
        super(directed);
    }

    /** A builder with the direction, parallel edges and self-loops of {@code network}. */
    public static <N, E> GraphSource<N, E> builderFrom(NetworkGraph2<N, E> network) {
        GraphSource<N, E> builder = new GraphSource<>(network.isDirected());
        builder.allowsParallelEdges = network.allowsParallelEdges();
        builder.dirty = network.allowsSelfLoops();
        return builder;
    }

    public GraphSource<N, E> expectedNodeCount(int expectedNodeCount) {
        this.sizeCounter = IntChecker.of(Graphs.checkNonNegative(expectedNodeCount));
        return this;
    }

    public GraphSource<N, E> expectedEdgeCount(int expectedEdgeCount) {
        this.expectedEdgeCount = IntChecker.of(Graphs.checkNonNegative(expectedEdgeCount));
        return this;
    }

    public EditableNetwork<N, E> buildMutable() {
        return new MapBackedNetwork<N, E>(this);
    }

    /** The empty network {@link NetworkAssembler} fills before it freezes it: {@link #buildMutable}'s. */
    public EditableNetwork<N, E> asMutableNetwork() {
        return buildMutable();
    }
}
