/*
 * Captures a paging data source together with the params and callback of one loadAfter request, so
 * the call can be deferred to whatever runs this Runnable.
 */
package app.util;

import androidx.paging.PageKeyedDataSource;

public class LoadAfterTask implements Runnable {

    public final FirebasePageDataSource dataSource;
    public final PageKeyedDataSource.LoadParams loadParams;
    public final PageKeyedDataSource.LoadCallback loadCallback;

    public LoadAfterTask(FirebasePageDataSource dataSource, PageKeyedDataSource.LoadParams loadParams, PageKeyedDataSource.LoadCallback loadCallback) {
        this.dataSource = dataSource;
        this.loadParams = loadParams;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        // Forwards the captured arguments unchanged; results arrive through loadCallback, not as a
        // return value.
        dataSource.loadAfter(loadParams, loadCallback);
    }

}
