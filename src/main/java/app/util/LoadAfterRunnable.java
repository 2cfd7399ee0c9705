/*
 * Captures a FirestorePageSource together with paging LoadParams and a LoadCallback, so that
 * calling run() later performs loader.loadAfter with exactly those arguments; the raw paging types
 * pass through unchecked.
 */
package app.util;

import androidx.paging.PageKeyedDataSource;

public class LoadAfterRunnable implements Runnable {

    public final FirestorePageSource loader;
    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.LoadCallback callback;

    public LoadAfterRunnable(final FirestorePageSource realLoader, final PageKeyedDataSource.LoadParams realParams, final PageKeyedDataSource.LoadCallback realCallback) {
        this.loader = realLoader;
        this.params = realParams;
        this.callback = realCallback;
    }

    @Override
    public void run() {
        loader.loadAfter(this.params, this.callback);    
    }
    
}
