/*
 * Forwards each non-null paged list of DataSnapshot sent to this observer into the holder's
 * submitList; null emissions are ignored.
 */
package app.util;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.google.firebase.database.DataSnapshot;

public class PagedListObserver2 implements Observer<PagedList<DataSnapshot>> {

    public final DataSourceHolder dataSourceHolder;

    public PagedListObserver2(DataSourceHolder dataSourceHolder) {
        this.dataSourceHolder = dataSourceHolder;
    }

    @Override
    public void onChanged(PagedList<DataSnapshot> snapshots) {
        if (snapshots == null)
            return;
        dataSourceHolder.submitList(snapshots);
    }
}
