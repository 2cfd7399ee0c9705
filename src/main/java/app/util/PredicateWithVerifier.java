/*
 * Tests a value, also given a DrawableHost2 as context.
 */
package app.util;

public interface PredicateWithVerifier<R> {
  boolean test(R value, DrawableHost2 context);
}
