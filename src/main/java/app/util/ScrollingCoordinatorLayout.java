/*
 * A coordinator layout that routes its reveal, scrim and overlay properties, and its drawing, to a
 * circular reveal helper created in the constructor.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ScrollingCoordinatorLayout extends CoordinatorLayout implements DrawableHost {
    public final CircularRevealHelper helper;

    public ScrollingCoordinatorLayout(Context context) {
        this(context, null);
    }

    public ScrollingCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned only after the superclass constructor returns, which is why draw and isOpaque
        // check it for null.
        helper = new CircularRevealHelper(this);
    }

    @Override
    public void reset() {
        helper.updateCacheShader();
    }

    @Override
    public void invalidateSelf() {
        helper.clearCacheShader();
    }

    @Override
    public void setScaleType(BackgroundState info) {
        helper.setRevealInfo(info);
    }

    @Override
    public BackgroundState getScaleType() {
        return helper.getRevealInfo();
    }

    @Override
    public void setAlpha(int alpha) {
        // Sets the helper's scrim color from the given value; getLevel reads it back.
        helper.setScrimColor(alpha);
    }

    @Override
    public int getLevel() {
        return helper.getScrimColor();
    }

    @Override
    public Drawable getDrawable() {
        return helper.getOverlayDrawable();
    }
    @Override
    public void setDrawable(Drawable drawable) {
        helper.setOverlayDrawable(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        if (helper != null) {
            helper.drawReveal(canvas);
        } else {
            // Before the helper exists, drawing falls back to the layout's normal drawing.
            super.draw(canvas);
        }
    }

    @Override
    public void draw2(Canvas canvas) {
        // Draws the layout itself without going through the helper.
        super.draw(canvas);
    }

    @Override
    public boolean isOpaque() {
        if (helper != null) {
            // Opacity follows whether the helper reports itself as revealed.
            return helper.isRevealed();
        }
        return super.isOpaque();
    }

    @Override
    public boolean isOpaqueByDefault() { return super.isOpaque(); }
}
