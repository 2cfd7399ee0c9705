package app.util;

import android.content.Context;
import android.view.View;

/** A row of checkable buttons that reports each button's position among the visible ones. */
public class CheckableItemGroup extends ItemGroupLayout {
    public CheckableItemGroup(Context context) {
        super(context);
    }

    /** Position of the child among the group's visible buttons, or -1 when it is none of them. */
    public static int positionOf(CheckableItemGroup group, View child) {
        int position = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view == child) {
                return position;
            }
            if (view instanceof CheckableItemView && view.getVisibility() != View.GONE) {
                position++;
            }
        }
        return -1;
    }
}
