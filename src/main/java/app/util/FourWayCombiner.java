/*
 * Holds four closing futures for a combiner. The constructor passes true and the four futures, as
 * an ordered list, to ClosingFutureCombiner, and keeps each one in its own typed field. Each
 * static accessor returns one input with its own type parameter, so a step can read every value
 * with the right type and no casts.
 */
package app.util;

/**
 * A closing-future combiner over exactly four inputs: its step {@link FunctionAdapter2} hands the
 * four inputs' values, in order, to a four-argument function.
 */
public final class FourWayCombiner<V1, V2, V3, V4> extends ClosingFutureCombiner {
    public final ClosingFuture<V1> future1;
    public final ClosingFuture<V2> future2;
    public final ClosingFuture<V3> future3;
    public final ClosingFuture<V4> future4;

    public FourWayCombiner(ClosingFuture<V1> future1, ClosingFuture<V2> future2,
            ClosingFuture<V3> future3, ClosingFuture<V4> future4) {
        super(true, ImmutableList.of(future1, future2, future3, future4));
        this.future1 = future1;
        this.future2 = future2;
        this.future3 = future3;
        this.future4 = future4;
    }

    public static <V1> ClosingFuture<V1> firstInput(FourWayCombiner<V1, ?, ?, ?> combiner) {
        return combiner.future1;
    }

    public static <V2> ClosingFuture<V2> secondInput(FourWayCombiner<?, V2, ?, ?> combiner) {
        return combiner.future2;
    }

    public static <V3> ClosingFuture<V3> thirdInput(FourWayCombiner<?, ?, V3, ?> combiner) {
        return combiner.future3;
    }

    public static <V4> ClosingFuture<V4> fourthInput(FourWayCombiner<?, ?, ?, V4> combiner) {
        return combiner.future4;
    }
}
