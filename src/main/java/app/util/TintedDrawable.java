/*
 * Wraps another drawable, tints it once in the constructor from the shared constant state, and
 * forwards drawing, bounds, size, alpha, color filter and opacity to it, so the wrapper looks and
 * measures exactly like the tinted original.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws a wrapped drawable tinted with its state's color and blend mode. */
public class TintedDrawable extends Drawable {
    public final TintedConstantState state;
    public final Drawable drawable;

    public TintedDrawable(TintedConstantState state, Drawable drawable) {
        this.state = state;
        this.drawable = drawable;
        // The color becomes a single-color tint list, so the tint is the same in every drawable
        // state.
        drawable.setTintList(ColorStateList.valueOf(state.tintColor));
        // tintMode is an index into PorterDuff.Mode's declaration order; a value outside 0 to
        // length-1 throws ArrayIndexOutOfBoundsException.
        drawable.setTintMode(PorterDuff.Mode.values()[state.tintMode]);
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the wrapped drawable at this drawable's bounds; without it, it would draw at its
        // own, initially empty, bounds.
        drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
