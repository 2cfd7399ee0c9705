/*
 * LiveData observer that forwards each non-null paged list of Firestore document snapshots to a
 * ListSubmitter; a null update is ignored, so the adapter keeps the list it already shows.
 */
package app.util;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.google.firebase.firestore.DocumentSnapshot;

public class PagedListObserver implements Observer<PagedList<DocumentSnapshot>> {
   public final ListSubmitter adapter;

   public PagedListObserver(ListSubmitter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onChanged(PagedList<DocumentSnapshot> snapshots) {
      if (snapshots != null) {
         this.adapter.submitList(snapshots);
      }

   }
}
