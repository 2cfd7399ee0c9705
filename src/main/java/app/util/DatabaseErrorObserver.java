/*
 * LiveData observer that passes each DatabaseError it receives, unchanged, to the
 * DataSourceHolder's onDatabaseError as soon as onChanged is called.
 */
package app.util;

import androidx.lifecycle.Observer;

import com.google.firebase.database.DatabaseError;

public class DatabaseErrorObserver implements Observer<DatabaseError> {
    public final DataSourceHolder errorSink;

    public DatabaseErrorObserver(DataSourceHolder dataSourceHolder) {
        this.errorSink = dataSourceHolder;
    }

    @Override
    public void onChanged(DatabaseError databaseError) {
        this.errorSink.onDatabaseError(databaseError);
    }
}
