package app.util;

import androidx.paging.PageKeyedDataSource;

import com.google.firebase.firestore.QuerySnapshot;

public class PagingQueryCallback extends QueryListener {
    public final DataSourceLoader source;
    public final PageKeyedDataSource.LoadCallback callback;

    public PagingQueryCallback(DataSourceLoader loader, PageKeyedDataSource.LoadCallback loadCallback) {
        super(loader, null);
        this.source = loader;
        this.callback = loadCallback;
    }

    @Override
    public void onSnapshot(QuerySnapshot querySnapshot) {
        this.callback.onResult(querySnapshot.getDocuments(), DataSourceLoader.toPageKey(this.source, querySnapshot));
    }
}
