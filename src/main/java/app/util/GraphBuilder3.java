/*
 * A fluent builder for graph options kept in fields inherited from AbstractCache: direction,
 * self-loop permission, expected node count, and node and edge orderings. Setters change this
 * builder in place and return it. The methods that narrow the node type return this same object
 * through an unchecked cast, so any earlier reference sees the change. copy gives an independent
 * builder with the same settings, and buildImmutable and buildValueGraph pass the builder itself
 * to ImmutableGraph or ValueGraphBuilder2.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

@DoNotMock
public final class GraphBuilder3<N> extends AbstractCache<N> {
    public GraphBuilder3(boolean directed) {
        super(directed);
    }

    public static GraphBuilder3<Object> directed() {
        return new GraphBuilder3<>(true);
    }

    public static GraphBuilder3<Object> undirected() {
        return new GraphBuilder3<>(false);
    }

    public static <N> GraphBuilder3<N> fromOptions(NetworkGraph<N> graph) {
        // Copies direction, self-loop permission and both orderings from an existing graph; the
        // expected node count stays as the constructor left it.
        return new GraphBuilder3<>(graph.isDirected()).allowsSelfLoops(graph.allowsSelfLoops()).nodeOrder(graph.nodeOrder()).edgeOrder(graph.edgeOrder());
    }

    public <N1 extends N> ImmutableGraph<N1> buildImmutable() {
        GraphBuilder3<N1> newBuilder = self();
        return new ImmutableGraph<>(newBuilder);
    }

    public GraphBuilder3<N> allowsSelfLoops(boolean allowsSelfLoops) {
        // The self-loop permission is stored in the inherited field named dirty.
        this.dirty = allowsSelfLoops;
        return this;
    }

    public GraphBuilder3<N> expectedNodeCount(int expectedNodeCount) {
        // Negative counts are rejected by Graphs.checkNonNegative before wrapping; 16, for
        // example, is stored as IntChecker.of(16).
        this.sizeCounter = IntChecker.of(Graphs.checkNonNegative(expectedNodeCount));
        return this;
    }

    public <N1 extends N> GraphBuilder3<N1> nodeOrder(KeyOrdering<N1> nodeOrdering) {
        GraphBuilder3<N1> newBuilder = self();
        newBuilder.primaryIndex = Preconditions6.checkNotNull(nodeOrdering);
        return newBuilder;
    }

    public <N1 extends N> GraphBuilder3<N1> edgeOrder(KeyOrdering<N1> edgeOrdering) {
        // Only UNORDERED or STABLE orderings pass, and any other kind fails with the ordering as
        // the message argument; a null ordering throws on getKind before the later null check is
        // reached.
        Preconditions6.checkArgument(edgeOrdering.getKind() == OrderKind.UNORDERED || edgeOrdering.getKind() == OrderKind.STABLE, TextDecoder.decode("", (short) (TweakSeed.value() ^ 0xffffa69f)), edgeOrdering);
        GraphBuilder3<N1> newBuilder = self();
        newBuilder.secondaryIndex = Preconditions6.checkNotNull(edgeOrdering);
        return newBuilder;
    }

    public <N1 extends N> ValueGraphBuilderBase<N1> buildValueGraph() {
        return new ValueGraphBuilder2<>(this);
    }

    public GraphBuilder3<N> copy() {
        // Fields are copied one by one, so both builders share the same ordering objects, but
        // later setter calls on either builder do not affect the other.
        GraphBuilder3<N> newBuilder = new GraphBuilder3<>(this.ascending);
        newBuilder.dirty = this.dirty;
        newBuilder.primaryIndex = this.primaryIndex;
        newBuilder.sizeCounter = this.sizeCounter;
        newBuilder.secondaryIndex = this.secondaryIndex;
        return newBuilder;
    }

    private <N1 extends N> GraphBuilder3<N1> self() {
        // Unchecked cast: the result is this same builder, only typed with a narrower node type.
        return (GraphBuilder3<N1>) this;
    }
}
