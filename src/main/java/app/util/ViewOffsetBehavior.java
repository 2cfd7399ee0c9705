/*
 * Lets a CoordinatorLayout child be shifted vertically after normal layout. onLayoutChild records
 * the laid-out top and then reapplies the kept offset, so the offset survives each relayout. An
 * offset set before the first layout is held as pending and applied at that layout.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/** Behavior that lays its view out normally and then moves it by a vertical offset it keeps. */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public V view;
    public int layoutTop;
    public int offsetTop;
    public int pendingOffset;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        view = child;
        // layoutTop is the top before any offset; applyOffset measures the current shift against
        // it.
        layoutTop = child.getTop();
        // A pending offset of zero cannot be told apart from no pending offset, so it leaves
        // offsetTop unchanged.
        if (pendingOffset != 0) {
            offsetTop = pendingOffset;
            pendingOffset = 0;
        }
        applyOffset();
        return true;
    }

    /** Moves the view to the offset; true when it moved. */
    public boolean setTopAndBottomOffset(int offset) {
        if (view == null) {
            pendingOffset = offset;
            return false;
        }
        if (offsetTop == offset) {
            return false;
        }
        offsetTop = offset;
        applyOffset();
        return true;
    }

    public int getTopAndBottomOffset() {
        return view != null ? offsetTop : pendingOffset;
    }

    public void applyOffset() {
        // Moves the view by the difference between the wanted offset and its current shift. For
        // example, with layoutTop 100, the top now at 110 and offsetTop 30, the view moves by 30 -
        // 10 = 20 and lands at 130.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
    }
}
