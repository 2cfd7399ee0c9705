package app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.model.SiteData;

import java.util.ArrayList;
import java.util.List;

public class SiteListAdapter extends RecyclerView.Adapter<SiteViewHolder> implements Filterable {

    public List<SiteData> sites;
    public List<SiteData> filteredSites;
    public boolean filtering = false;
    public Context context;
    public NetworkErrorListener offlineListener;

    public Filter filter = new SiteFilter(this);

    public static final int VIEW_TYPE_SITE = 1;
    public static final int VIEW_TYPE_STATIC = 2;

    public static String label;

    static {
        SiteListAdapter.label = "";
        String label = SiteListAdapter.label;
        short key = (short) (SeededRandom.nextInt() ^ 0xffffafa4);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[i] = codec.encode(value - (keys[i % keys.length] ^ key + i));
            i++;
        }
        SiteListAdapter.label = new String(codes, 0, i);
    }

    public static List filteredSitesOf(SiteListAdapter adapter) {
        return adapter.filteredSites;
    }

    public static List sitesOf(SiteListAdapter adapter) {
        return adapter.sites;
    }

    public static boolean filteringOf(SiteListAdapter adapter) {
        return adapter.filtering;
    }

    public static Context contextOf(SiteListAdapter adapter) {
        return adapter.context;
    }

    public static NetworkErrorListener offlineListenerOf(SiteListAdapter adapter) {
        return adapter.offlineListener;
    }

    // The same accessors under the names SiteClickListener uses
    public static final String TAG = SiteListAdapter.class.getSimpleName();

    public static boolean isFiltering(SiteListAdapter adapter) {
        return adapter.filtering;
    }

    public static Context getContext(SiteListAdapter adapter) {
        return adapter.context;
    }

    public static List getSites(SiteListAdapter adapter) {
        return adapter.sites;
    }

    public static NetworkErrorListener getErrorView(SiteListAdapter adapter) {
        return adapter.offlineListener;
    }

    public SiteListAdapter(Context context, List<SiteData> data, NetworkErrorListener offlineListener) {
        this.context = context;
        this.sites = data;
        this.filteredSites = new ArrayList<>();
        this.filteredSites.addAll(data);
        this.offlineListener = offlineListener;
    }

    @Override
    public int getItemViewType(int position) {
        return sites.get(position).isStatic() ? VIEW_TYPE_STATIC : VIEW_TYPE_SITE;
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.site_list, parent, false);
        return new SiteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SiteViewHolder holder, int position) {

        String siteName = sites.get(position).getSiteName();
        short offset = (short) (SeededRandom.nextInt() ^ 0xffff8796);
        short factor = (short) (SeededRandom.nextInt() ^ 0xffffdad1);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[i] = codec.encode(value - (keys[i % keys.length] ^ i * factor + offset));
            i++;
        }
        if(siteName.equals(new String(codes, 0, i))){
            holder.locationText.setText(holder.locationText.getContext().getString(R.string.all_devices));
        } else if (siteName.equals(ShortKeyDecoder.decode("", (short) (SeedClock.read() ^ 0xffff80d8)))) {
            holder.locationText.setText(holder.locationText.getContext().getString(R.string.unassigned_devices));
        } else {
            holder.locationText.setText(siteName);
        }

        // Setup listener for sites that aren't fixed on list
        if(!sites.get(position).isStatic()) {
            holder.cardView.setOnClickListener(new SiteClickListener(this, holder));
        } else {
            ViewGroup.LayoutParams lParams = holder.rootLayout.getLayoutParams();
            int h = 36;
            lParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, this.context.getResources().getDisplayMetrics());
        }

    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public void setFiltering(boolean state) {
        this.filtering = state;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

}
