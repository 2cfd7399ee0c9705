package app.util;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** A row of tabs (Material's) that follows a view pager: one tab per page, the current one selected. */
public class TabStrip extends TabLayout implements AdapterTabBar {
    public ViewPager viewPager;

    public TabStrip(Context context) {
        super(context);
    }

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        this.viewPager = viewPager;
        super.setupWithViewPager(viewPager, autoRefresh);
    }

    public int getSelectedPosition() {
        return getSelectedTabPosition();
    }

    public void onScrolled(int position, float positionOffset, boolean updateSelectedText,
            boolean updateIndicatorPosition) {
        setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition);
    }

    /** Makes one tab for each page of the adapter, titled by it, and selects the pager's page. */
    public void updateAdapter(PagerAdapter adapter, boolean addObserver) {
        removeAllTabs();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        if (viewPager != null && getTabCount() > 0) {
            int current = viewPager.getCurrentItem();
            if (current != getSelectedTabPosition() && current < getTabCount()) {
                selectTab(getTabAt(current));
            }
        }
    }

    /** Rebuilds the tabs from the pager's adapter when its pages change. */
    @Override
    public void onAdapterDataChanged() {
        updateAdapter(viewPager != null ? viewPager.getAdapter() : null, false);
    }
}
