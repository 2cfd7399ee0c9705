/*
 * Read-only result of comparing two maps, split into entries only on the left, only on the right,
 * in common and differing, where each differing key maps to a Difference of its two values.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@DoNotMock("Use Maps.difference")
public interface MapDifference<K, V> {
  boolean areEqual();

  Map<K, V> entriesOnlyOnLeft();

  Map<K, V> entriesOnlyOnRight();

  Map<K, V> entriesInCommon();

  Map<K, Difference<V>> entriesDiffering();

  @Override
  boolean equals(@NullableDecl Object object);

  @Override
  int hashCode();
}
