/*
 * Completes a paged Firestore load: when the query snapshot arrives, its documents go to the
 * paging LoadCallback along with the page key that FirestorePageSource.pageKeyFor derives from
 * that same snapshot.
 */
package app.util;

import androidx.paging.PageKeyedDataSource;

import com.google.firebase.firestore.QuerySnapshot;

public class PagingQueryCallback extends QueryListener {
    public final FirestorePageSource source;
    public final PageKeyedDataSource.LoadCallback callback;

    public PagingQueryCallback(FirestorePageSource loader, PageKeyedDataSource.LoadCallback loadCallback) {
        super(loader, null);
        this.source = loader;
        this.callback = loadCallback;
    }

    @Override
    public void onSnapshot(QuerySnapshot querySnapshot) {
        this.callback.onResult(querySnapshot.getDocuments(), FirestorePageSource.pageKeyFor(this.source, querySnapshot));
    }
}
