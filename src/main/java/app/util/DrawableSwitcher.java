/*
 * Wraps a fixed array of drawables and draws only the one at currentIndex. Bounds, alpha, color
 * filter, tint and state changes go to every child, so switching never shows a child with stale
 * settings. The constructor makes this object each child's callback, which routes child
 * invalidation and animation scheduling through this drawable's own host. select then changes
 * which child the draw and intrinsic-size calls read.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Shows one of several drawables at a time; bounds, alpha, filters and tints go to all of them. */
public class DrawableSwitcher extends Drawable implements Drawable.Callback {
    public final Drawable[] drawables;
    /**
     * Starts at 0. select does no range check, so a bad index shows up later as an
     * ArrayIndexOutOfBoundsException from getCurrent.
     */
    public int currentIndex;

    public DrawableSwitcher(Drawable[] drawables) {
        this.drawables = drawables;
        for (Drawable drawable : drawables) {
            drawable.setCallback(this);
        }
    }

    /** Shows the drawable at the given index. */
    public void select(int index) {
        // Repaints only on a real change, so selecting the shown index again costs nothing.
        if (currentIndex != index) {
            currentIndex = index;
            invalidateSelf();
        }
    }

    @Override
    public Drawable getCurrent() {
        return drawables[currentIndex];
    }

    @Override
    public void draw(Canvas canvas) {
        getCurrent().draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        for (Drawable drawable : drawables) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return getCurrent().getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return getCurrent().getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable drawable : drawables) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable drawable : drawables) {
            drawable.setColorFilter(colorFilter);
        }
    }

    public void setTint(int color) {
        for (Drawable drawable : drawables) {
            drawable.setTint(color);
        }
    }

    public void setTintList(ColorStateList tint) {
        for (Drawable drawable : drawables) {
            drawable.setTintList(tint);
        }
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        for (Drawable drawable : drawables) {
            drawable.setTintMode(tintMode);
        }
    }

    @Override
    public boolean isStateful() {
        // Reports only the shown child's statefulness, even though onStateChange passes state to
        // all children.
        return getCurrent().isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = false;
        for (Drawable drawable : drawables) {
            // Uses |= rather than || so that every child receives setState even after one has
            // reported a change.
            changed |= drawable.setState(state);
        }
        return changed;
    }

    @Override
    public int getOpacity() {
        // Always translucent, whatever the children report, so this drawable is never taken to
        // cover its bounds fully.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Hidden children may invalidate without causing a repaint.
        if (who == getCurrent()) {
            invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
