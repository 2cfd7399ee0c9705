/*
 * Computes a focus area whose X and Y scale are an interpolated value divided by two of the
 * inputs. It tests whether an area's bottom lies beyond its offsetY, and pulls a rectangle's
 * bottom up in proportion to the area's height.
 */
package app.util;

import android.graphics.RectF;

public final class ScaleBoundsHelper implements FocusAreaCalculator {

    @Override
    public FloatBox2 createFocusArea(float node, float drawer, float page, float scrollY, float innerInset, float outerInset, float by) {
        node = ViewUtil.lerpClamped(scrollY, outerInset, drawer, page, node);

        // Derive the x/y scale from the interpolated value
        float scaleX = node / scrollY;
        // These are float divisions, so a zero scrollY or outerInset gives infinity or NaN rather
        // than an exception.
        float scaleY = node / outerInset;

        return new FloatBox2(
                scaleX, scaleY,
                node, innerInset * scaleX,
                node, by * scaleY
        );
    }

    @Override
    public boolean isWithinBounds(FloatBox2 focusAreaCalculator) {
        return focusAreaCalculator.bottom > focusAreaCalculator.offsetY;
    }

    @Override
    public void mapToArea(RectF rect, float node, FloatBox2 e) {
        float visibleH = Math.abs(e.offsetY - e.bottom);
        // For example, offsetY 10, bottom 40 and node 0.5 raise the bottom by 30 × 0.5 = 15.
        rect.bottom -= visibleH * node;
    }
}
