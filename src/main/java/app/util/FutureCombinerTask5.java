/*
 * Holds five closing futures for a combiner. The constructor passes true and the five futures, in
 * order, to ClosingFutureCombiner, and keeps each one in its own typed field. Each static accessor
 * returns a single input with its own type parameter, so steps can read values without casts.
 */
package app.util;

/**
 * A closing-future combiner over exactly five inputs: its steps ({@link FunctionalRowMapper},
 * {@link MapperFunction}) hand the five inputs' values, in order, to a five-argument function.
 */
public final class FutureCombinerTask5<V1, V2, V3, V4, V5> extends ClosingFutureCombiner {
    public final ClosingFuture<V1> future1;
    public final ClosingFuture<V2> future2;
    public final ClosingFuture<V3> future3;
    public final ClosingFuture<V4> future4;
    public final ClosingFuture<V5> future5;

    public FutureCombinerTask5(ClosingFuture<V1> future1, ClosingFuture<V2> future2,
            ClosingFuture<V3> future3, ClosingFuture<V4> future4, ClosingFuture<V5> future5) {
        // The list tells the base combiner which inputs to wait on. The separate fields keep each
        // input's own type, which the list loses.
        super(true, ImmutableList.of(future1, future2, future3, future4, future5));
        this.future1 = future1;
        this.future2 = future2;
        this.future3 = future3;
        this.future4 = future4;
        this.future5 = future5;
    }

    public static <V1> ClosingFuture<V1> getFirst(FutureCombinerTask5<V1, ?, ?, ?, ?> combiner) {
        return combiner.future1;
    }

    public static <V2> ClosingFuture<V2> getSecond(FutureCombinerTask5<?, V2, ?, ?, ?> combiner) {
        return combiner.future2;
    }

    public static <V3> ClosingFuture<V3> getThird(FutureCombinerTask5<?, ?, V3, ?, ?> combiner) {
        return combiner.future3;
    }

    public static <V4> ClosingFuture<V4> getFourth(FutureCombinerTask5<?, ?, ?, V4, ?> combiner) {
        return combiner.future4;
    }

    public static <V5> ClosingFuture<V5> getFifth(FutureCombinerTask5<?, ?, ?, ?, V5> combiner) {
        return combiner.future5;
    }

    /**
     * getFuture1 through getFuture5 return the same fields as getFirst through getFifth, so either
     * set can be used.
     */
    public static <V1> ClosingFuture<V1> getFuture1(FutureCombinerTask5<V1, ?, ?, ?, ?> combiner) {
        return combiner.future1;
    }

    public static <V2> ClosingFuture<V2> getFuture2(FutureCombinerTask5<?, V2, ?, ?, ?> combiner) {
        return combiner.future2;
    }

    public static <V3> ClosingFuture<V3> getFuture3(FutureCombinerTask5<?, ?, V3, ?, ?> combiner) {
        return combiner.future3;
    }

    public static <V4> ClosingFuture<V4> getFuture4(FutureCombinerTask5<?, ?, ?, V4, ?> combiner) {
        return combiner.future4;
    }

    public static <V5> ClosingFuture<V5> getFuture5(FutureCombinerTask5<?, ?, ?, ?, V5> combiner) {
        return combiner.future5;
    }
}
