/*
 * Relays ViewPager2 page-change callbacks to a TabStrip. It keeps the last two scroll states and
 * uses them to decide whether scrolling moves the tab text selection, the indicator, or both.
 * onPageScrollStateChanged supplies the state pair that the other callbacks read, and reset puts
 * both states back to idle.
 */
package app.util;

import static androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING;
import static androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE;
import static androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_SETTLING;

import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public class PageChangeRelay extends ViewPager2.OnPageChangeCallback {
    /**
     * Held weakly so the relay does not keep the strip alive; once it is cleared, every callback
     * does nothing.
     */
    public final WeakReference<TabStrip> pageRef;
    public int previousState;
    public int currentState;

    public PageChangeRelay(TabStrip tabs) {
        this.pageRef = new WeakReference<>(tabs);
        reset();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // previousState must take the old value before currentState is overwritten, or both would
        // end up holding the new state.
        previousState = currentState;
        currentState = state;
    }

    @Override
    public void onPageScrolled(
        final int position,
        final float positionOffset,
        final int positionOffsetPixels)
    {
        TabStrip tabs = pageRef.get();
        if (tabs != null) {
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            boolean updateText = currentState != SCROLL_STATE_SETTLING ||
                previousState == SCROLL_STATE_DRAGGING;
            // Update the indicator unless we're settling after being idle.
            boolean updateIndicator = !(currentState == SCROLL_STATE_SETTLING
                && previousState == SCROLL_STATE_IDLE);
            // After a drag and release (previous DRAGGING, current SETTLING), both text and
            // indicator update. A jump that starts from idle (previous IDLE, current SETTLING)
            // updates neither.
            tabs.onScrolled(position, positionOffset, updateText, updateIndicator);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        TabStrip tabs = pageRef.get();
        // Skips a tab that is already selected and any position at or beyond the tab count, so
        // getTabAt is asked only for existing positions.
        if (tabs != null && tabs.getSelectedPosition() != position
            && position < tabs.getTabCount()) {
            // Select the tab, only updating the indicator when idle or settling from idle.
            boolean updateIndicator = currentState == SCROLL_STATE_IDLE
                || (currentState == SCROLL_STATE_SETTLING
                    && previousState == SCROLL_STATE_IDLE);
            tabs.selectTab(tabs.getTabAt(position), updateIndicator);
        }
    }

    public void reset() {
        previousState = currentState = SCROLL_STATE_IDLE;
    }
}
