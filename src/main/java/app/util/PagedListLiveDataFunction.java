/*
 * Maps a paged list of Firestore document snapshots to the error LiveData exposed by that list's
 * data source.
 */
package app.util;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.google.firebase.firestore.DocumentSnapshot;

  public class PagedListLiveDataFunction
      implements Function<PagedList<DocumentSnapshot>, LiveData<Exception>> {
    public final ListSubmitter owner;
    public PagedListLiveDataFunction(ListSubmitter owner) {
      super();
      this.owner = owner;
    }

    @Override
    public LiveData<Exception> apply(PagedList<DocumentSnapshot> input) {
      // The cast throws ClassCastException if the list was built on any data source that is not a
      // FirestorePageSource.
      FirestorePageSource dataSource = (FirestorePageSource) input.getDataSource();
      return dataSource.getError();
    }
  }
