package app.util;

import android.view.ViewGroup;

/** The extended size of the button: what it measures with its text, wrapping its content. */
public class WrapSizeLayoutSpec implements LayoutSpec {
    public final ExtendedFab source;

    public WrapSizeLayoutSpec(ExtendedFab fab) {
        this.source = fab;
    }

    @Override
    public int getWidth() {
        return source.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return source.getMeasuredHeight();
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
