/*
 * Tries alternative fetchers one at a time, registering itself as the callback of the current one.
 * A null result or an error moves currentIndex on and subscribes the next fetcher with the saved
 * priority and callback. Errors collect in a list borrowed from the pool. execute returns that
 * list and calls execute on every fetcher. Once the last fetcher fails, the caller gets a single
 * AggregateException.
 */
package app.util;

import androidx.core.util.Pools;
import java.util.ArrayList;
import java.util.List;

/** Tries each fetcher in turn until one hands back data; fails with all their errors when none does. */
public class MultiFetcher<Data> implements CancellableRequest<Data>, ResultCallback9<Data> {
    public final List<CancellableRequest<Data>> fetchers;
    public final Pools.Pool<List<Throwable>> throwableListPool;
    public int currentIndex;
    public LoadPriority priority;
    public ResultCallback9<? super Data> callback;
    public List<Throwable> exceptions;
    public boolean isCancelled;

    public MultiFetcher(List<CancellableRequest<Data>> fetchers, Pools.Pool<List<Throwable>> throwableListPool) {
        this.throwableListPool = throwableListPool;
        this.fetchers = UrlUtils.checkNotEmpty(fetchers);
    }

    @Override
    public void subscribe(LoadPriority priority, ResultCallback9<? super Data> callback) {
        this.priority = priority;
        this.callback = callback;
        // A retry re-enters subscribe, and this check keeps one error list across all fetchers
        // instead of taking a new one each time.
        if (exceptions == null) {
            exceptions = throwableListPool.acquire();
        }
        fetchers.get(currentIndex).subscribe(priority, this);
        // If cancel already ran, the fetcher just started is cancelled at once.
        if (isCancelled) {
            cancel();
        }
    }

    @Override
    public void execute() {
        if (exceptions != null) {
            throwableListPool.release(exceptions);
        }
        exceptions = null;
        for (CancellableRequest<Data> fetcher : fetchers) {
            fetcher.execute();
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;
        for (CancellableRequest<Data> fetcher : fetchers) {
            fetcher.cancel();
        }
    }

    @Override
    public Class<Data> getValueType() {
        return fetchers.get(0).getValueType();
    }

    @Override
    public PriorityLevel getCallInfo() {
        return fetchers.get(0).getCallInfo();
    }

    @Override
    public void onResult(Data data) {
        // A null result counts as a miss, not an error, so nothing is added to the error list.
        if (data != null) {
            callback.onResult(data);
        } else {
            startNextOrFail();
        }
    }

    @Override
    public void onError(Exception e) {
        UrlUtils.checkNotNull(exceptions).add(e);
        startNextOrFail();
    }

    private void startNextOrFail() {
        // isCancelled is never reset, so after a cancel no further fetcher starts and no error is
        // reported.
        if (isCancelled) {
            return;
        }
        // With three fetchers, a miss at index 0 or 1 moves on, and a miss at index 2 ends the
        // search with the aggregate error.
        if (currentIndex < fetchers.size() - 1) {
            currentIndex++;
            subscribe(priority, callback);
        } else {
            UrlUtils.checkNotNull(exceptions);
            // The errors are copied because the pooled list goes back to the pool on execute.
            callback.onError(new AggregateException(getClass().getSimpleName(), new ArrayList<>(exceptions)));
        }
    }
}
