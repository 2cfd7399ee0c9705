/*
 * Adapts a five-argument function to ResultMapper2. compute asks the AsyncRunner for the result of
 * each of the combiner's five futures, in order one to five, and passes them with the context to
 * the function. Whatever the function returns, null included, is the mapper's result, and toString
 * shows the function rather than the mapper.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A mapper that applies a function to the results of five futures. */
public class FunctionalRowMapper implements ResultMapper2 {
  public final FutureCombinerTask5 combiner;
  public final Combiner5Function function;

  public FunctionalRowMapper(
      FutureCombinerTask5 combiner,
      Combiner5Function function) {
    this.combiner = combiner;
    this.function = function;
  }

  @NullableDecl
  @Override
  public Object compute(Context2 context, AsyncRunner dependencies) throws Exception {
    // The five getResult calls run in argument order, before the function is called; an exception
    // from any of them, or from the function, reaches the caller of compute unchanged.
    return function.apply(
        context,
        dependencies.getResult(FutureCombinerTask5.getFuture1(combiner)),
        dependencies.getResult(FutureCombinerTask5.getFuture2(combiner)),
        dependencies.getResult(FutureCombinerTask5.getFuture3(combiner)),
        dependencies.getResult(FutureCombinerTask5.getFuture4(combiner)),
        dependencies.getResult(FutureCombinerTask5.getFuture5(combiner)));
  }

  @Override
  public String toString() {
    return function.toString();
  }
}
