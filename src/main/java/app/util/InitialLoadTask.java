/*
 * Runnable that forwards the captured paging params and callback to the data source's loadInitial.
 * The initial page load therefore runs on whichever thread or executor runs this task.
 */
package app.util;

import androidx.paging.PageKeyedDataSource;

public class InitialLoadTask implements Runnable
{
    public final FirebasePageDataSource dataSource;
    public final PageKeyedDataSource.LoadInitialParams params;
    public final PageKeyedDataSource.LoadInitialCallback callback;
    
    public InitialLoadTask(final FirebasePageDataSource padding, final PageKeyedDataSource.LoadInitialParams padding2, final PageKeyedDataSource.LoadInitialCallback padding3) {
        this.dataSource = padding;
        this.params = padding2;
        this.callback = padding3;
    }
    
    @Override
    public void run() {
        this.dataSource.loadInitial(this.params, this.callback);
    }
}
