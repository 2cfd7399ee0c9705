/*
 * Wraps one loadInitial call on a FirestorePageSource as a Runnable. The params and callback are
 * captured at construction so that the call can run later on whatever thread executes it, and each
 * run repeats the same call.
 */
package app.util;

import androidx.paging.PageKeyedDataSource;

public class LoadInitialTask implements Runnable {
    public final FirestorePageSource dataSource;
    public final PageKeyedDataSource.LoadInitialParams params;
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public LoadInitialTask(FirestorePageSource dataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.dataSource = dataSource;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        dataSource.loadInitial(params, callback);
    }
}
