/*
 * Failure listener for an initial page load from FirestorePageSource. It keeps that load's params
 * and callback so a retry can rerun exactly the same load.
 */
package app.util;

import androidx.paging.PageKeyedDataSource;

public class PageKeyedLoadTask extends LiveDataFailureListener {
    public final PageKeyedDataSource.LoadInitialCallback loadCallback;
    public final PageKeyedDataSource.LoadInitialParams loadParams;
    public final FirestorePageSource owner;

    @Override
    public Runnable createRetryTask() {
        // Asks the owner for a fresh initial-load task built from the saved params and callback,
        // so each retry repeats the original request.
        return FirestorePageSource.initialTaskFor(this.owner, this.loadParams, this.loadCallback);
    }

    public PageKeyedLoadTask(FirestorePageSource firestorePageSource, PageKeyedDataSource.LoadInitialParams loadInitialParams, PageKeyedDataSource.LoadInitialCallback loadInitialCallback) {
        super(firestorePageSource, null);
        this.owner = firestorePageSource;
        this.loadParams = loadInitialParams;
        this.loadCallback = loadInitialCallback;
    }
}
