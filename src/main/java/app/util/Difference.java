package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The two values a key has in the two maps that a {@link MapDifference} compares. */
public interface Difference<V> {

  V leftValue();

  V rightValue();

  @Override
  boolean equals(@NullableDecl Object other);

  @Override
  int hashCode();
}
