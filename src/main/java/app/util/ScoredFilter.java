/*
 * Pairs an accept test with an integer rank for items of type T.
 */
package app.util;

public interface ScoredFilter<T> {
   boolean accepts(T item);

   int rank(T item);
}
