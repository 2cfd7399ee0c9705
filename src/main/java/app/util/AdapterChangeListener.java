/*
 * Passes each adapter change on to the host strip's updateAdapter, with the current mAutoRefresh
 * flag, but only for the pager the host holds.
 */
package app.util;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AdapterChangeListener implements ViewPager.OnAdapterChangeListener {
    public boolean mAutoRefresh;
    public final TabStrip host;

    public AdapterChangeListener(TabStrip host) {
        this.host = host;
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter previousAdapter,
            PagerAdapter adapter) {
        // Reference comparison, so changes from any other pager are ignored.
        if (host.viewPager == viewPager) {
            host.updateAdapter(adapter, mAutoRefresh);
        }
    }

    public void setForceUpdate(boolean forceUpdate) {
        mAutoRefresh = forceUpdate;
    }
}
