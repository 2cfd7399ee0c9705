package app.util;

/**
 * A {@link Resolver3} that always returns an {@link EmptyResult}.
 */
public final class FallbackPolicy extends Resolver3 {
  public FallbackPolicy(Object unused) {
  }

  @Override
  public EmptyResult resolve(Request stream) {
    return EmptyResult.empty();
  }

  @Override
  public String toString() {
    return ContextHolder2.describe(FallbackPolicy.class).toString();
  }
}
