/*
 * Fetches a value for a fixed key when subscribed and reports either the value or an argument
 * error to the callback. It keeps the value so that execute can write it back through the same
 * fetcher.
 */
package app.util;

import java.io.IOException;

public final class DataLoader<Data> implements CancellableRequest<Data> {
    public final String key;
    public final DataFetcher<Data> fetcher;
    public Data data;

    public DataLoader(String str, DataFetcher<Data> fetcher) {
        this.key = str;
        this.fetcher = fetcher;
    }

    @Override // app.util.CancellableRequest
    public void subscribe(LoadPriority priority, ResultCallback9<? super Data> resultCallback9) {
        try {
            // The fetch runs synchronously on the calling thread, and the priority argument is not
            // used.
            Data fetchData = this.fetcher.fetchData(this.key);
            this.data = fetchData;
            resultCallback9.onResult(fetchData);
        } catch (IllegalArgumentException e) {
            resultCallback9.onError(e);
        }
    }

    @Override // app.util.CancellableRequest
    public void execute() {
        try {
            // Writes whatever subscribe last stored; before any successful subscribe that value is
            // null, and an IOException from the write is dropped.
            this.fetcher.writeData(this.data);
        } catch (IOException unused) {
        }
    }

    @Override // app.util.CancellableRequest
    public void cancel() {
    }

    @Override // app.util.CancellableRequest
    public Class<Data> getValueType() {
        return this.fetcher.getDataClass();
    }

    @Override // app.util.CancellableRequest
    public PriorityLevel getCallInfo() {
        // Reports normal priority no matter which priority was passed to subscribe.
        return PriorityLevel.NORMAL;
    }
}
