/*
 * A LinearLayout whose DrawableHost calls all forward to a CircularRevealHelper, which holds the
 * reveal info, scrim color and overlay drawable. Once the helper exists, drawing and opacity go
 * through it. draw2 and superIsOpaque give direct access to the plain LinearLayout behavior.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class OutlineLinearLayout extends LinearLayout implements DrawableHost {
    public final CircularRevealHelper helper;

    public OutlineLinearLayout(Context context) {
        this(context, null);
    }

    public OutlineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is created only after super returns, so overrides called from the superclass
        // constructor see it as null.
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
    public BackgroundState getScaleType() {
        return helper.getRevealInfo();
    }

    @Override
    public void setScaleType(BackgroundState revealInfo) {
        helper.setRevealInfo(revealInfo);
    }

    /**
     * The method names come from the DrawableHost interface, not from their meaning here: getLevel
     * and setAlpha read and write the helper's scrim color.
     */
    @Override
    public int getLevel() {
        return helper.getScrimColor();
    }

    @Override
    public void setAlpha(int alpha) {
        helper.setScrimColor(alpha);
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
        // The helper is still null while the superclass constructor runs.
        if (helper != null) {
            helper.drawReveal(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void draw2(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean isOpaque() {
        // Uses the same null guard as draw, for calls that arrive before construction finishes.
        if (helper != null) {
            return helper.isRevealed();
        } else {
            return super.isOpaque();
        }
    }

    @Override
    public boolean superIsOpaque() {
        return super.isOpaque();
    }
}
