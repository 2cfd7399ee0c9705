package app.util;

/** What a data generator tells its decode job: data is ready, its fetch failed, or run the job again. */
public interface LoadCallback {
    /** Asks for the job to run again (on the engine's executor), e.g. after data was handed over to be cached. */
    void reschedule();

    void onDataFetcherReady(Key sourceKey, Object data, CancellableRequest<?> fetcher, PriorityLevel dataSource, Key attemptedKey);

    void onDataFetcherFailed(Key attemptedKey, Exception e, CancellableRequest<?> fetcher, PriorityLevel dataSource);
}
