package app.util;

import android.widget.Filter;

import com.zebra.mdna.dg.model.SiteData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The site list's search: the sites whose name holds the searched text (any case); an empty search shows them all. */
public class SiteFilter extends Filter {
    public final SiteListAdapter adapter;

    public SiteFilter(SiteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List<SiteData> matches = new ArrayList<>();
        for (SiteData site : adapter.filteredSites) {
            if (query.isEmpty() || site.getSiteName().toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(site);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.sites = (List<SiteData>) results.values;
        adapter.notifyDataSetChanged();
    }
}
