package app.util;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A scrolling bar of tab views with a selection indicator: how the tabs fill the bar (gravity, mode)
 * and how the indicator is drawn.
 */
public class TabBar extends HorizontalScrollView {
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_AUTO = 2;

    public int tabGravity = GRAVITY_FILL;
    public int tabMode = MODE_FIXED;
    public int indicatorGravity;
    public boolean indicatorFullWidth = true;
    public Drawable selectedIndicator;
    public final RectF tabContentBounds = new RectF();
    public LinearLayout tabStrip;

    public TabBar(Context context) {
        super(context);
    }

    public static RectF getTabContentBounds(TabBar bar) {
        return bar.tabContentBounds;
    }

    /** Gives each tab view the layout its bar's mode and gravity call for. */
    public void updateTabViews(boolean requestLayout) {
        if (tabStrip == null) {
            return;
        }
        boolean fill = tabMode == MODE_FIXED && tabGravity == GRAVITY_FILL;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            lp.width = fill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = fill ? 1f : 0f;
            if (requestLayout) {
                tab.requestLayout();
            }
        }
    }
}
