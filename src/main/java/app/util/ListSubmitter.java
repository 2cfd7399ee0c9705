/*
 * Adapts a live paged Firestore query to a RecyclerView. The constructor derives two switchMap
 * streams from the page-list data, one for load state and one for errors. startListening attaches
 * forever-observers to the list and to both streams. stopListening must be called to detach them,
 * since observeForever ties them to no lifecycle. Rows are diffed and read through the same
 * converter, and retry reaches the current list's page source.
 */
package app.util;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Pages of a Firestore query in a RecyclerView: while listening, each new page list is submitted,
 * and the page source's loading state and errors go to {@link #submit} and {@link #handleError}.
 */
public abstract class ListSubmitter<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<DocumentSnapshot, VH> {
    public final LiveData<PagedList<DocumentSnapshot>> data;
    public final DocumentConverter<T> parser;
    public final LiveData<ResultState> loadState;
    public final LiveData<Exception> error;
    public final PagedListObserver listObserver = new PagedListObserver(this);
    public final LiveDataForwarder stateObserver = new LiveDataForwarder(this);
    public final ExceptionObserver errorObserver = new ExceptionObserver(this);

    public ListSubmitter(LiveData<PagedList<DocumentSnapshot>> data, DocumentConverter<T> parser) {
        super(new SnapshotDiffCallback<>(parser));
        this.data = data;
        this.parser = parser;
        // Each new page list in data swaps in the state source the mapper returns for it.
        loadState = Transformations.switchMap(data, new PagedDataMapper(this));
        error = Transformations.switchMap(data, new PagedListLiveDataFunction(this));
    }

    public void startListening() {
        data.observeForever(listObserver);
        loadState.observeForever(stateObserver);
        error.observeForever(errorObserver);
    }

    public void stopListening() {
        data.removeObserver(listObserver);
        loadState.removeObserver(stateObserver);
        error.removeObserver(errorObserver);
    }

    /** Loads the page whose load failed again. */
    public void retry() {
        // Before the first page list arrives there is nothing to retry; the cast expects every
        // list to come from a FirestorePageSource.
        PagedList<DocumentSnapshot> list = data.getValue();
        if (list != null) {
            ((FirestorePageSource) list.getDataSource()).retry();
        }
    }

    public T getModel(int position) {
        return parser.transform(getItem(position));
    }

    public abstract void submit(ResultState state);

    public void handleError(Exception e) {
        Log.w(getClass().getSimpleName(), e);
    }
}
