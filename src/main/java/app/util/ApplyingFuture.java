package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A future whose value is derived by applying a function to the result of an input future.
 */
public final class ApplyingFuture<I, O> extends tWU<I, O, Function2<? super I,
    ? extends O>, O> {

  public ApplyingFuture(ComputedFuture<? extends I> input, Function2<? super I, ? extends O> function) {
    super(input, function);
  }

  @NullableDecl
  @Override
  public O applyTransform(Function2<? super I, ? extends O> function, @NullableDecl
      I input) {
    return function.apply(input);
  }

  @Override
  public void eUw(@NullableDecl O result) {
    setValue(result);
  }
}
