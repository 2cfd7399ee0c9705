/*
 * Coordinator layout behaviour for an AppBarView. Before the view anchored to the bar is first
 * laid out, it sets that view's anchor gravity and remembers its bottom margin. If that view is a
 * ScrollChildView, it also hooks a layout-change listener onto it. The bar is held through a weak
 * reference renewed on every layout pass, and static accessors expose that reference, a reusable
 * Rect and the saved margin. Nested scrolling starts only when the bar reports itself scrollable.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

public class AnchorBehavior extends BaseBehavior<AppBarView> {

    /**
     * Weak, so the behaviour does not keep the bar alive; replaced on each onLayoutChild.
     */
    public WeakReference<AppBarView> anchorRef;

    public int savedBottomMargin;

    public final View.OnLayoutChangeListener layoutChangeListener = new CoordinatorLayoutListener(this);
    public final Rect tempRect = new Rect();

    public static WeakReference getAnchorRef(AnchorBehavior behavior) {
        return behavior.anchorRef;
    }

    public static Rect getTempRect(AnchorBehavior behavior) {
        return behavior.tempRect;
    }

    /**
     * getBottomMargin and getSavedBottomMargin both return savedBottomMargin.
     */
    public static int getBottomMargin(AnchorBehavior behavior) {
        return behavior.savedBottomMargin;
    }
    public static int getSavedBottomMargin(AnchorBehavior behavior) {
        return behavior.savedBottomMargin;
    }

    public AnchorBehavior() {
    }

    public AnchorBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, AppBarView appBarView, int i) {
        this.anchorRef = new WeakReference<>(appBarView);
        View view = AppBarView.getAnchoredView(appBarView);
        // The isLaidOut check limits this setup to the time before the anchored view's first
        // layout, so later passes do not add the listener again.
        if (view != null && !ViewCompat.isLaidOut(view)) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            layoutParams.anchorGravity = 49;
            this.savedBottomMargin = layoutParams.bottomMargin;
            if (view instanceof ScrollChildView) {
                ScrollChildView child = (ScrollChildView) view;
                child.addOnLayoutChangeListener(this.layoutChangeListener);
                AppBarView.setAnchoredChild(appBarView, child);
            }
            AppBarView.updateAnchor(appBarView);
        }
        // The bar itself is laid out through the parent before the base behaviour runs.
        coordinatorLayout.onLayoutChild(appBarView, i);
        return super.onLayoutChild(coordinatorLayout, appBarView, i);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarView appBarView, View view, View target, int axes, int type) {
        return appBarView.isScrollable() && super.onStartNestedScroll(coordinatorLayout, appBarView, view, target, axes, type);
    }
}
