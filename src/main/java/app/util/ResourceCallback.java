/*
 * Callback for one resource load: it receives the ready resource with its priority, a failure, or
 * the cleared load.
 */
package app.util;

public interface ResourceCallback<R> {
    void onLoadCleared(DecodeJob<?> target2);

    void onLoadFailed(AggregateException aggregateException);

    void onResourceReady(Recyclable<R> recyclable, PriorityLevel priorityLevel);
}
