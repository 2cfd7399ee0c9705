/*
 * Handles list clicks by fetching the clicked item from the list view's adapter and passing it to
 * the selection handler obtained through the category adapter.
 */
package app.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemClickListener binds the data from the {@link android.widget.Adapter} to the appropriate
 * selection handler.
 *
 */
public class AdapterItemClickListener implements AdapterView.OnItemClickListener {

  public final CategoryAdapter mSelectionHandler;
  public final ListView2 mListView;

  public AdapterItemClickListener(CategoryAdapter selectionHandler, ListView2 listView) {
    mSelectionHandler = selectionHandler;
    mListView = listView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Clicks on disabled positions select nothing, and the item is looked up in mListView's
    // adapter rather than the parent passed in.
    if (mListView.getAdapter().isEnabled(position)) {
      CategoryAdapter.getSelectionHandler(mSelectionHandler).select(mListView.getAdapter().getItem(position));
    }
  }

}
