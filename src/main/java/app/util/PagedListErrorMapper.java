/*
 * Turns a paged list of Realtime Database snapshots into the error LiveData of the data source
 * behind it; the source must be a FirebasePageDataSource, or the cast throws ClassCastException.
 */
package app.util;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public class PagedListErrorMapper implements Function<PagedList<DataSnapshot>, LiveData<DatabaseError>> {
    public final DataSourceHolder source;

    public PagedListErrorMapper(DataSourceHolder dataSourceHolder) {
        this.source = dataSourceHolder;
    }

    @Override
    public LiveData<DatabaseError> apply(PagedList<DataSnapshot> pagedList) {
        return ((FirebasePageDataSource) pagedList.getDataSource()).getError();
    }
}
