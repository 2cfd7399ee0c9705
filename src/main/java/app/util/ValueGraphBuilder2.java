package app.util;

/** The mutable graph made from a {@link GraphBuilder3}'s options, kept in a {@link ValueGraphBuilder}. */
public final class ValueGraphBuilder2<N> extends ValueGraphBuilderBase<N> {
    public final ValueGraphBuilder<N, Boolean> backingValueGraph;

    public ValueGraphBuilder2(AbstractCache<? super N> builder) {
        this.backingValueGraph = new ValueGraphBuilder<N, Boolean>(builder);
    }

    @Override
    public ValueGraphBuilder<N, Boolean> delegate() {
        return backingValueGraph;
    }
}
