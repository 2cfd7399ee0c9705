/*
 * Predicate that matches an input when the owner Equivalence judges it equivalent to the fixed
 * target, with the target passed first.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EquivalencePredicate implements Matcher3 {
  public final Equivalence owner;
  public final Object target;

  public EquivalencePredicate(Equivalence owner, Object target) {
    this.owner = owner;
    this.target = target;
  }

  @Override
  public boolean test(@NullableDecl Object input) {
    return owner.equivalent(target, input);
  }
}
