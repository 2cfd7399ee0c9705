package app.util;

/**
 * A closing-future combiner over exactly two inputs: its steps ({@link SelectorAdapter},
 * {@link PairedCombiner}) hand both inputs' values to a two-argument function.
 */
public final class SourceHolder<V1, V2> extends ClosingFutureCombiner {
    public final ClosingFuture<V1> future1;
    public final ClosingFuture<V2> future2;

    public SourceHolder(ClosingFuture<V1> future1, ClosingFuture<V2> future2) {
        super(true, ImmutableList.of(future1, future2));
        this.future1 = future1;
        this.future2 = future2;
    }

    public static <V1> ClosingFuture<V1> first(SourceHolder<V1, ?> holder) {
        return holder.future1;
    }

    public static <V1> ClosingFuture<V1> getFirst(SourceHolder<V1, ?> holder) {
        return holder.future1;
    }

    public static <V2> ClosingFuture<V2> second(SourceHolder<?, V2> holder) {
        return holder.future2;
    }

    public static <V2> ClosingFuture<V2> getSecond(SourceHolder<?, V2> holder) {
        return holder.future2;
    }
}
