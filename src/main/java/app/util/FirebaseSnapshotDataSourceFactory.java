/*
 * Paging factory that hands out a new FirebasePageDataSource over the same Query on each create
 * call, keyed by String and yielding DataSnapshot items.
 */
package app.util;

import androidx.paging.DataSource;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

public class FirebaseSnapshotDataSourceFactory extends DataSource.Factory<String, DataSnapshot> {
    public final Query query;

    public FirebaseSnapshotDataSourceFactory(Query query) {
        this.query = query;
    }

    @Override // androidx.paging.DataSource.Factory
    public DataSource<String, DataSnapshot> create() {
        return new FirebasePageDataSource(this.query);
    }
}
