/*
 * Feeds a LiveData of paged snapshot lists to a RecyclerView and turns each snapshot into a model
 * through the options' parser. startListening and stopListening must be paired. The three
 * observers are added with observeForever, which keeps them attached until they are removed.
 */
package app.util;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * Pages of a Realtime Database query in a RecyclerView: while listening, each new page list is
 * submitted, and the page source's loading state and errors go to {@link #handleState} and
 * {@link #onDatabaseError}.
 */
public abstract class DataSourceHolder<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<DataSnapshot, VH> {
    public final PagedQueryOptions<T> options;
    public final LiveData<LoadState> loadState;
    public final LiveData<DatabaseError> error;
    public final PagedListObserver2 listObserver = new PagedListObserver2(this);
    public final ValueObserver stateObserver = new ValueObserver(this);
    public final DatabaseErrorObserver errorObserver = new DatabaseErrorObserver(this);

    public DataSourceHolder(PagedQueryOptions<T> options) {
        super(options.diffCallback);
        this.options = options;
        // switchMap follows whichever paged list is current, so each new list brings in its own
        // data source's state and error streams. The cast expects a FirebasePageDataSource behind
        // every list.
        loadState = Transformations.switchMap(options.data,
                pagedList -> ((FirebasePageDataSource) pagedList.getDataSource()).getState());
        error = Transformations.switchMap(options.data, new PagedListErrorMapper(this));
    }

    /**
     * Registers the list, state and error observers; each call should be matched by one
     * stopListening call.
     */
    public void startListening() {
        options.data.observeForever(listObserver);
        loadState.observeForever(stateObserver);
        error.observeForever(errorObserver);
    }

    public void stopListening() {
        options.data.removeObserver(listObserver);
        loadState.removeObserver(stateObserver);
        error.removeObserver(errorObserver);
    }

    /** Loads the page whose load failed again. */
    public void retry() {
        // Does nothing before a first list has been delivered.
        PagedList<DataSnapshot> list = options.data.getValue();
        if (list != null) {
            ((FirebasePageDataSource) list.getDataSource()).retryPendingLoad();
        }
    }

    public T getModel(int position) {
        // getItem gives the snapshot at that position, and the parser turns it into the model
        // type.
        return options.parser.transform(getItem(position));
    }

    public abstract void handleState(LoadState state);

    public void onDatabaseError(DatabaseError databaseError) {
        // By default an error is only logged as a warning; subclasses may override this.
        Log.w(getClass().getSimpleName(), databaseError.toException());
    }
}
