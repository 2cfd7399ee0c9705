/*
 * Compares two values by passing each through function and comparing the results with
 * resultEquivalence. Hashing also uses the mapped value, so equivalent inputs get equal hashes
 * whenever resultEquivalence keeps that rule.
 */
package app.util;

import java.io.Serializable;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Two values are equivalent when a function's results for them are equivalent. */
public final class FunctionEquivalence<F, T> extends Equivalence<F> implements Serializable {

  public static final long serialVersionUID = 0;
  public final Function2<F, ? extends T> function;
  public final Equivalence<T> resultEquivalence;

  public FunctionEquivalence(Function2<F, ? extends T> function, Equivalence<T> resultEquivalence) {
    this.function = Preconditions6.checkNotNull(function);
    this.resultEquivalence = Preconditions6.checkNotNull(resultEquivalence);
  }

  @Override
  public boolean doEquivalent(F a, F b) {
    // function is applied to both values on every comparison, and nothing is cached.
    return resultEquivalence.equivalent(function.apply(a), function.apply(b));
  }

  @Override
  public int doHash(F a) {
    return resultEquivalence.hash(function.apply(a));
  }

  @Override
  public boolean equals(@NullableDecl Object obj) {
    if (obj instanceof FunctionEquivalence) {
      FunctionEquivalence<?, ?> that = (FunctionEquivalence<?, ?>) obj;
      // Two instances are equal only when both their functions and their result equivalences are
      // equal.
      return function.equals(that.function) && resultEquivalence.equals(that.resultEquivalence);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 31 * function.hashCode() + resultEquivalence.hashCode();
  }
}
