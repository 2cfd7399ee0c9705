/*
 * Async transform step: the superclass supplies the input value, this class applies the async
 * function to it, and the future that the function returns is handed to setFuture as this future's
 * result.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class FutureTransform<I, O>
    extends tWU<
        I, O, AsyncFunction<? super I, ? extends O>, ComputedFuture<? extends O>> {
  public FutureTransform(
      ComputedFuture<? extends I> input, AsyncFunction<? super I, ? extends O> function) {
    super(input, function);
  }

  @Override
  public ComputedFuture<? extends O> applyTransform(
      AsyncFunction<? super I, ? extends O> function, @NullableDecl I input0)
      throws Exception {
    // input0 may be null, as its annotation allows; the function's returned future is passed to a
    // not-null check, with the function as a message argument, before it is returned.
    ComputedFuture<? extends O> outputFuture = function.apply(input0);
    Preconditions6.checkNotNull(
        outputFuture,
        AppUtils.decodeStringOffset(
            "", (short) (KeyProviderE.getSeed() ^ 0x54b9)),
        function);
    return outputFuture;
  }

  @Override
  public void eUw(ComputedFuture<? extends O> result) {
    setFuture(result);
  }
}
