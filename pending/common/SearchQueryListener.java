package common;

import androidx.appcompat.widget.SearchView;

import com.zebra.mdna.dg.SiteListActivity;

/** The site list's search field: each change of the text filters the sites again. */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SiteListActivity activity;

    public SearchQueryListener(SiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.searchString = newText;
        SiteListActivity.refreshSearchFilter(activity);
        return true;
    }
}
