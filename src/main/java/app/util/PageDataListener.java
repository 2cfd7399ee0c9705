/*
 * Completes one page load of a PageKeyedDataSource from a Firebase query. When the snapshot
 * exists, every child after the first is gathered and the load state goes to LOADED, then to EMPTY
 * if nothing remains. Any stored retry is cleared, and the list goes to the paging callback along
 * with a key taken from it. When the snapshot is missing or the query is cancelled, getAfterLoad
 * builds a retry from the same params and callback. That retry is stored as the pending load and
 * the failure is reported.
 */
package app.util;

import androidx.paging.PageKeyedDataSource;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Iterator;

public class PageDataListener implements ValueEventListener {
    public final PageKeyedDataSource.LoadCallback callback;
    public final FirebasePageDataSource repository;
    public final PageKeyedDataSource.LoadParams params;

    public PageDataListener(FirebasePageDataSource firebasePageDataSource, PageKeyedDataSource.LoadCallback callback, PageKeyedDataSource.LoadParams loadParams) {
        this.repository = firebasePageDataSource;
        this.callback = callback;
        this.params = loadParams;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(DataSnapshot dataSnapshot) {
        String lastKey;
        if (dataSnapshot.exists()) {
            ArrayList arrayList = new ArrayList();
            Iterator<DataSnapshot> it2 = dataSnapshot.getChildren().iterator();
            // The first child is the anchor of the previous page.
            if (it2.hasNext()) {
                it2.next();
            }
            // For example, a snapshot of 21 children yields 20 items for this page.
            while (it2.hasNext()) {
                arrayList.add(it2.next());
            }
            FirebasePageDataSource.stateLiveDataOf(this.repository).postValue(LoadState.LOADED);
            // The load succeeded, so any retry stored by an earlier failure is discarded.
            FirebasePageDataSource.setPendingLoad(this.repository, null);
            if (arrayList.isEmpty()) {
                // On an empty page, observers see LOADED followed by EMPTY, because both values
                // are posted.
                FirebasePageDataSource.stateLiveDataOf(this.repository).postValue(LoadState.EMPTY);
                lastKey = null;
            } else {
                lastKey = FirebasePageDataSource.getLastKey(this.repository, arrayList);
            }
            // A null key tells the paging library that no further page follows.
            this.callback.onResult(arrayList, lastKey);
            return;
        }
        // A missing snapshot counts as a failure, not as an empty page: onResult is not called,
        // and the stored retry can repeat this load.
        FirebasePageDataSource.setPendingLoad(this.repository, FirebasePageDataSource.getAfterLoad(this.repository, this.params, this.callback));
        FirebasePageDataSource.reportQueryErrorOf(this.repository);
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(DatabaseError databaseError) {
        FirebasePageDataSource.setPendingLoad(this.repository, FirebasePageDataSource.getAfterLoad(this.repository, this.params, this.callback));
        FirebasePageDataSource.postError(this.repository, databaseError);
    }
}
