/*
 * Loader step that reads the five inputs held by a combiner task through the given runner. It
 * passes them, with the context, to a five-argument function whose ClosingFuture becomes the
 * result.
 */
package app.util;

public class MapperFunction implements AsyncLoader {

    public final FutureCombinerTask5 combiner;

    public final TriFunction2 function;

    public MapperFunction(FutureCombinerTask5 combiner, TriFunction2 function) {
        this.combiner = combiner;
        this.function = function;
    }

    @Override
    public ClosingFuture load(Context2 c, AsyncRunner runner) throws Exception {
        TriFunction2 mapper = this.function;
        // Inputs are fetched in order, first to fourth, with the fifth fetched inline as the last
        // argument; any exception from getResult propagates out of load.
        Object a = runner.getResult(FutureCombinerTask5.getFirst(this.combiner));
        Object b = runner.getResult(FutureCombinerTask5.getSecond(this.combiner));
        Object c2 = runner.getResult(FutureCombinerTask5.getThird(this.combiner));
        Object d = runner.getResult(FutureCombinerTask5.getFourth(this.combiner));
        return mapper.apply(c, a, b, c2, d, runner.getResult(FutureCombinerTask5.getFifth(this.combiner)));
    }

    @Override
    public String toString() {
        // Describes itself by the wrapped function.
        return this.function.toString();
    }
}
