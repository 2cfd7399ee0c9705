/*
 * Draws through one Paint that is created on the first draw and set up once through preparePaint.
 * Alpha and the colour filter are applied again on every draw. The filter is the explicit one if
 * set, otherwise the tint filter built from the tint list and mode for the current state. The
 * canvas is moved to the bounds' top-left corner, so subclasses draw in local coordinates of width
 * by height.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that paints with one {@link Paint}, tinted and faded as a whole. Subclasses set the paint up
 * in one of the preparing hooks and draw, scaled to the bounds' size, in one of the drawing hooks; each
 * hook hands on to the next, so a subclass overrides the one it names.
 */
public abstract class BasePaintDrawable extends Drawable implements TintableDrawable {
    public int baseAlpha = 255;
    public ColorFilter colorFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public PorterDuffColorFilter tintFilter;
    public Paint paint;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing and also skip creating the paint.
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            // Setup runs only for a new paint; a changed subclass setup takes effect only after
            // paint is reset to null.
            preparePaint(paint);
        }
        paint.setAlpha(baseAlpha);
        // An explicit colour filter wins over the tint; with neither, the paint has no filter.
        paint.setColorFilter(colorFilter != null ? colorFilter : tintFilter);
        // Restoring to this count undoes the translate, so the caller's canvas is left as it was.
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        drawScaled(canvas, bounds.width(), bounds.height(), paint);
        canvas.restoreToCount(saveCount);
    }

    public void preparePaint(Paint paint) {
        applyStrokeStyle(paint);
    }

    public void applyStrokeStyle(Paint paint) {
        configurePaint(paint);
    }

    public void configurePaint(Paint paint) {
    }

    public void drawScaled(Canvas canvas, int width, int height, Paint paint) {
        drawIcon(canvas, width, height, paint);
    }

    public void drawIcon(Canvas canvas, int width, int height, Paint paint) {
        drawContent(canvas, width, height, paint);
    }

    public void drawContent(Canvas canvas, int width, int height, Paint paint) {
        drawShape(canvas, width, height, paint);
    }

    public void drawShape(Canvas canvas, int width, int height, Paint paint) {
    }

    @Override
    public int getAlpha() {
        return baseAlpha;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only a real change invalidates.
        if (baseAlpha != alpha) {
            baseAlpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTint(int color) {
        setTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        // Only a stateful tint list makes the drawable depend on view state.
        return tintList != null && tintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returning true, when the tint filter changed, tells the framework to redraw.
        return updateTintFilter();
    }

    /** The tint for the current state as a colour filter; whether it changed. */
    private boolean updateTintFilter() {
        PorterDuffColorFilter old = tintFilter;
        if (tintList == null || tintMode == null) {
            tintFilter = null;
        } else {
            // The colour for the current state, or transparent when the list has none for it.
            int color = tintList.getColorForState(getState(), Color.TRANSPARENT);
            tintFilter = new PorterDuffColorFilter(color, tintMode);
        }
        // Compares references: any call with a tint builds a new filter and reports a change even
        // when the colour is the same. It reports no change only when there was no tint before and
        // there is none now.
        return old != tintFilter;
    }

    @Override
    public int getOpacity() {
        // Always translucent, so no pixels are assumed opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
