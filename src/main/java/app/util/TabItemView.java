package app.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** The view of one tab: its icon and label side by side or stacked. */
public class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    /** Width taken by the tab's visible children, from the leftmost to the rightmost edge. */
    public static int getContentWidth(TabItemView tab) {
        boolean any = false;
        int left = 0;
        int right = 0;
        for (int i = 0; i < tab.getChildCount(); i++) {
            View child = tab.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            left = any ? Math.min(left, child.getLeft()) : child.getLeft();
            right = any ? Math.max(right, child.getRight()) : child.getRight();
            any = true;
        }
        return right - left;
    }
}
