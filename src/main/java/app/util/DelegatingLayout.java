/*
 * A RelativeLayout that hands drawing, opacity, the reveal state, the scrim color and the overlay
 * drawable to a RevealHelper built on this view. draw2 and isOpaqueDefault give callers the plain
 * RelativeLayout drawing and opacity, bypassing the helper.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DelegatingLayout extends RelativeLayout implements DrawableHost {

    public final RevealHelper delegate;

    public DelegatingLayout(Context context) {
        this(context, null);
    }

    public DelegatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RevealHelper(this);
    }

    @Override
    public void reset() {
        delegate.updateCacheShader();
    }

    @Override
    public void invalidateSelf() {
        delegate.clearCacheShader();
    }

    @Override
    public BackgroundState getScaleType() {
        return delegate.getRevealInfo();
    }

    @Override
    public void setScaleType(BackgroundState revealInfo) {
        delegate.setRevealInfo(revealInfo);
    }

    @Override
    public int getLevel() {
        // Returns the helper's scrim color, which setAlpha sets.
        return delegate.getScrimColor();
    }

    @Override
    public void setAlpha(int color) {
        delegate.setScrimColor(color);
    }

    @Override
    public Drawable getDrawable() {
        return delegate.getOverlayDrawable();
    }

    @Override
    public void setDrawable(Drawable overlayDrawable) {
        delegate.setOverlayDrawable(overlayDrawable);
    }

    /**
     * delegate is assigned only after the RelativeLayout constructor returns, so a draw during
     * that constructor finds it null and falls back to the normal drawing.
     */
    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.drawReveal(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void draw2(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Same null fallback as draw, using the view's default opacity.
     */
    @Override
    public boolean isOpaque() {
        return delegate != null ? delegate.isRevealed() : super.isOpaque();
    }

    @Override
    public boolean isOpaqueDefault() {
        return super.isOpaque();
    }
}
