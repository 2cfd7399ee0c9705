package app.util;

/** A graph that can't change: {@link GraphBuilder3#buildImmutable}'s, with the builder's options and no nodes. */
public final class ImmutableGraph<N> extends ForwardingGraph {
    public ImmutableGraph(GraphBuilder3<N> builder) {
        super(builder.copy().buildValueGraph());
    }
}
