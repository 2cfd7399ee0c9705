/*
 * Callback pair for a load of R: one method takes the ready item and its priority, the other the
 * failure, and each returns a boolean.
 */
package app.util;

public interface ValueMatcher<R> {
  boolean onResourceReady(
      R item, Object field, LoadTarget<R> context, PriorityLevel values, boolean defaultMatch);

  boolean onLoadFailed(
	      AggregateException item, Object field, LoadTarget<R> context, boolean defaultMatch);

}
