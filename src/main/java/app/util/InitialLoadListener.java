package app.util;

import androidx.paging.PageKeyedDataSource;

import com.google.firebase.firestore.QuerySnapshot;

/** The first page of a Firestore page source: its documents and the key of the page after it. */
public class InitialLoadListener extends QueryListener {
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public InitialLoadListener(FirestorePageSource pageSource, PageKeyedDataSource.LoadInitialCallback callback) {
        super(pageSource, null);
        this.callback = callback;
    }

    @Override
    public void onSnapshot(QuerySnapshot snapshot) {
        callback.onResult(snapshot.getDocuments(), null, FirestorePageSource.pageKeyFor(pageSource, snapshot));
    }
}
