/*
 * Window-insets callback that copies the system window insets into an insets layout for each side
 * it has enabled. Bottom is updated silently. A change to the left or right inset refreshes the
 * layout's horizontal, vertical and overall state. The insets are returned unchanged, so they
 * continue on to other handlers.
 */
package app.util;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class InsetsApplier implements InsetsCallback {
    public final InsetsLayout layout;

    public InsetsApplier(InsetsLayout insetsLayout) {
        this.layout = insetsLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, InsetsHolder initialPadding) {
        if (InsetsLayout.hasBottomInset(this.layout)) {
            // A bottom change is stored but never triggers the refresh below.
            InsetsLayout.setBottomInset(this.layout, insets.getSystemWindowInsetBottom());
        }
        boolean leftChanged = false;
        boolean rightChanged = false;
        if (InsetsLayout.hasLeftInset(this.layout)) {
            // The change is measured against the old value before it is overwritten. For example,
            // going from 0 to 48 sets leftChanged.
            leftChanged = InsetsLayout.getLeftInset(this.layout) != insets.getSystemWindowInsetLeft();
            InsetsLayout.setLeftInset(this.layout, insets.getSystemWindowInsetLeft());
        }
        if (InsetsLayout.hasRightInset(this.layout)) {
            rightChanged = InsetsLayout.getRightInset(this.layout) != insets.getSystemWindowInsetRight();
            InsetsLayout.setRightInset(this.layout, insets.getSystemWindowInsetRight());
        }
        // Refreshes only when a side actually changed, so repeated identical insets cost nothing.
        if (leftChanged || rightChanged) {
            InsetsLayout.refreshHorizontal(this.layout);
            InsetsLayout.refreshVertical(this.layout);
            InsetsLayout.refreshLayout(this.layout);
        }
        // The insets are not consumed.
        return insets;
    }
}
