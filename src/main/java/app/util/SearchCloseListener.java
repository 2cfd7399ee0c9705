/*
 * Search view close listener that returns true on every close, which under the SearchView contract
 * replaces the widget's default close behavior.
 */
package app.util;

import androidx.appcompat.widget.SearchView;

import com.zebra.mdna.dg.SiteListActivity;

public class SearchCloseListener implements SearchView.OnCloseListener {

    public final SiteListActivity activity;

    public SearchCloseListener(final SiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        return true;
    }
}
