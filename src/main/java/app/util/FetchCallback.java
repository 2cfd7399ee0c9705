/*
 * Adds fetch-named default methods that forward to onDataFetcherReady and onDataFetcherFailed with
 * the same arguments in the same order.
 */
package app.util;

/** The decode job's callback as the resource-cache generator calls it. */
public interface FetchCallback extends LoadCallback {
    default void onDataFetched(Key sourceKey, Object data, CancellableRequest<?> fetcher, PriorityLevel dataSource, Key attemptedKey) {
        onDataFetcherReady(sourceKey, data, fetcher, dataSource, attemptedKey);
    }

    default void onFetchFailed(Key attemptedKey, Exception e, CancellableRequest<?> fetcher, PriorityLevel dataSource) {
        onDataFetcherFailed(attemptedKey, e, fetcher, dataSource);
    }
}
