package app.util;

import androidx.paging.PageKeyedDataSource;

/** A later page of a Firestore page source failed: retrying loads that page again. */
public class PageLoadTask extends LiveDataFailureListener {
    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.LoadCallback callback;

    public PageLoadTask(FirestorePageSource pageSource, PageKeyedDataSource.LoadParams params,
            PageKeyedDataSource.LoadCallback callback) {
        super(pageSource);
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Runnable createRetryTask() {
        return FirestorePageSource.afterTaskFor(pageSource, params, callback);
    }
}
