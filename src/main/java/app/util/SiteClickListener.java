/*
 * Handles a click on a site row: unless the adapter is filtering, it asks for the network state
 * and, when connected, opens MainActivity with the clicked site's name in a Bundle. When not
 * connected, it shows a network error on the adapter's error view if one is set.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.model.SiteData;

public class SiteClickListener implements View.OnClickListener {
    public final SiteListAdapter adapter;
    public final SiteViewHolder holder;

    @Override
    public void onClick(View view) {
        // Clicks made while the list is filtering are ignored entirely.
        if (!SiteListAdapter.isFiltering(this.adapter)) {
            Context context = SiteListAdapter.getContext(this.adapter);
            // The holder is captured for the callback, and its adapter position is read only when
            // the network result arrives, so it reflects the list as it is at that time.
            SiteViewHolder clickedHolder = this.holder;
            DeviceGuardianUtils.checkNetworkState(context, connected -> {
                AppLog.debug(SiteListAdapter.TAG,
                        LegacyUtils.decodeString("", (short) (KeyProviderC.getKey() ^ 0xffff9b2a)) + connected);
                if (connected) {
                    Bundle bundle = new Bundle();
                    String siteName = ((SiteData) SiteListAdapter.getSites(this.adapter)
                            .get(clickedHolder.getAdapterPosition())).getSiteName();
                    bundle.putString(StringDecoderC.decodeStringPair("", (short) (KeyProviderA.getKey() ^ 0xffff975c),
                            (short) (KeyProviderA.getKey() ^ 0xffff9607)), siteName);
                    AppLog.debug(SiteListAdapter.TAG,
                            TextDecoder.decodeText("", (short) (KeyProviderA.getKey() ^ 0xffffb9fe)));
                    ActivityLauncher.INSTANCE.launch(SiteListAdapter.getContext(this.adapter), MainActivity.class, -1, bundle);
                } else if (SiteListAdapter.getErrorView(this.adapter) != null) {
                    SiteListAdapter.getErrorView(this.adapter).showNetworkError();
                }
            });
        }
    }

    public SiteClickListener(final SiteListAdapter siteListAdapter, final SiteViewHolder siteViewHolder) {
        this.adapter = siteListAdapter;
        this.holder = siteViewHolder;
    }
}
