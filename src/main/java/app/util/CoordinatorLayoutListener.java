/*
 * Positions an AnchoredView on every layout pass, using the anchor reference and the temporary
 * rect held by an AnchorBehavior. Each pass copies that rect into the view and gives its height to
 * the anchor. When the behavior's bottom margin is zero, it also rewrites the view's
 * CoordinatorLayout margins from the anchor's paddings.
 */
package app.util;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorLayoutListener implements View.OnLayoutChangeListener {
    public final AnchorBehavior owner;

    public CoordinatorLayoutListener(AnchorBehavior owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AnchorView anchorView = (AnchorView) AnchorBehavior.getAnchorRef(owner).get();
        // The listener removes itself once the anchor reference is cleared or the view is not an
        // AnchoredView, so later layouts skip this work.
        if (anchorView == null || !(view instanceof AnchoredView)) {
            // Our job is done.
            view.removeOnLayoutChangeListener(this);
            return;
        }
        AnchoredView anchoredView = (AnchoredView) view;
        anchoredView.setAnchorBounds(AnchorBehavior.getTempRect(owner));
        int anchorHeight = AnchorBehavior.getTempRect(owner).height();
        anchorView.setAnchorHeight(anchorHeight);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (AnchorBehavior.getBottomMargin(owner) == 0) {
            // Centers the view against the anchor: a measured height of 120 and an anchor height
            // of 80 give 20, so a base margin of 16 and a bottom padding of 8 give a bottom margin
            // of 16 - 20 + 8 = 4.
            int extraWhiteSpaceHeight = (anchoredView.getMeasuredHeight() - anchorHeight) / 2;
            int baseMargin = anchorView.getResources().getDimensionPixelOffset(DimenRes.baseMargin);
            layoutParams.bottomMargin = (baseMargin - extraWhiteSpaceHeight) + AnchorView.bottomPadding(anchorView);
            layoutParams.leftMargin = AnchorView.leftPadding(anchorView);
            layoutParams.rightMargin = AnchorView.rightPadding(anchorView);
            // The extra margin goes on the left in right-to-left layouts and on the right
            // otherwise.
            if (AccessibilityHelper.isLayoutRtl(anchoredView)) {
                layoutParams.leftMargin += AnchorView.extraMargin(anchorView);
            } else {
                layoutParams.rightMargin += AnchorView.extraMargin(anchorView);
            }
        }
    }
}
