/*
 * Maps a paged list of Firestore document snapshots to the state LiveData of its data source. That
 * source must be a FirestorePageSource or the cast fails.
 */
package app.util;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.google.firebase.firestore.DocumentSnapshot;

public class PagedDataMapper implements Function<PagedList<DocumentSnapshot>, LiveData<ResultState>> {
    public final ListSubmitter owner;

    public PagedDataMapper(ListSubmitter listSubmitter) {
        this.owner = listSubmitter;
    }

    @Override
    public LiveData<ResultState> apply(PagedList<DocumentSnapshot> pagedList) {
        return ((FirestorePageSource) pagedList.getDataSource()).getState();
    }
}
