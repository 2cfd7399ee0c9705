package app.util;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class WeakPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final WeakReference<TabStrip> owner;
    public int state, previousState;

    public WeakPageChangeListener(TabStrip tabLayout)
    {
        owner = new WeakReference<TabStrip>(tabLayout);
    }

    @Override
    public void onPageScrollStateChanged(final int state)
    {
        this.previousState = this.state;
        this.state = state;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
    {
        final TabStrip tabLayout = owner.get();
        if (tabLayout != null)
        {
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            final boolean updateText = state != ViewPager.SCROLL_STATE_SETTLING || previousState == ViewPager.SCROLL_STATE_DRAGGING;
            // Update the indicator if we're not settling after being idle.
            final boolean updateIndicator = state != ViewPager.SCROLL_STATE_SETTLING || previousState != ViewPager.SCROLL_STATE_IDLE;
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
        }
    }

    @Override
    public void onPageSelected(final int position)
    {
        final TabStrip tabLayout = owner.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount())
        {
            // Select the tab, only updating the indicator if we're not being dragged/settled.
            final boolean updateIndicator = state == ViewPager.SCROLL_STATE_IDLE
                                            || (state == ViewPager.SCROLL_STATE_SETTLING && previousState == ViewPager.SCROLL_STATE_IDLE);
            tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
        }
    }

    public void reset()
    {
        previousState = state = ViewPager.SCROLL_STATE_IDLE;
    }
}
