/*
 * Layout spec that sizes a view as a square whose side is the FAB's collapsed size, read from the
 * FAB on each call.
 */
package app.util;

import android.view.ViewGroup;

public class FixedSizeLayoutSpec implements LayoutSpec {
    public final ExtendedFab source;

    public FixedSizeLayoutSpec(ExtendedFab fab) {
        this.source = fab;
    }

    @Override
    public int getWidth() {
        return this.source.getCollapsedSize();
    }

    @Override
    public int getHeight() {
        return this.source.getCollapsedSize();
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // Uses the current getWidth and getHeight, so the params match the collapsed size at the
        // moment they are created.
        return new ViewGroup.LayoutParams(this.getWidth(), this.getHeight());
    }
}
