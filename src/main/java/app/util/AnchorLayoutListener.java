package app.util;

import android.view.View;

/** Keeps a tooltip drawable's record of its anchor view's position up to date as the anchor is laid out. */
public class AnchorLayoutListener implements View.OnLayoutChangeListener {
    public final BadgeDrawable drawable;

    public AnchorLayoutListener(BadgeDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BadgeDrawable.refreshAnchor(drawable, view);
    }
}
