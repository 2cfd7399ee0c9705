/*
 * Abstract equality and hashing strategy whose subclasses supply doEquivalent and doHash for
 * non-null values, while the final equivalent and hash methods deal with null. It also builds
 * derived equivalences, wrappers and predicates from itself.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class Equivalence<T> {
  public abstract boolean doEquivalent(T a, T b);

  public abstract int doHash(T t);

  public final boolean equivalent(@NullableDecl T a, @NullableDecl T b) {
    if (a == b) {
      return true;
    } else {
      // Reference-equal values, two nulls included, match; a null against a non-null never does,
      // so doEquivalent only ever sees two non-null arguments.
      return a != null && b != null ? this.doEquivalent(a, b) : false;
    }
  }

  public final int hash(@NullableDecl T t) {
    return t == null ? 0 : this.doHash(t);
  }

  public final <F> Equivalence<F> onResultOf(Function2<F, ? extends T> function) {
    return new FunctionEquivalence<>(function, this);
  }

  public final <S extends T> KeyedValue<S> wrap(@NullableDecl S reference) {
    return new KeyedValue<>(this, reference, null);
  }

  public final <S extends T> Equivalence<Iterable<S>> pairwise() {
    return new IterableEquivalence<>(this);
  }

  public final Matcher3<T> equivalentTo(@NullableDecl T target) {
    return new EqualPredicate<>(this, target);
  }

  public static Equivalence<Object> identity() {
    return IdentityEquivalence.INSTANCE;
  }

  public static Equivalence<Object> equals() {
    return EqualsEquivalence.INSTANCE;
  }
}
