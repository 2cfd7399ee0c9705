/*
 * Turns measured and touchable sizes into a scaled Quad, and for quads wider than they are tall,
 * pulls a rectangle's bottom edge in by part of the width-height gap.
 */
package app.util;

import android.graphics.RectF;

public final class BoundsStrategy implements RectShapeBuilder {
    @Override
    public Quad createQuad(
            float paddingHorizontal,
            float paddingVertical,
            float measuredWidth,
            float measuredHeight,
            float touchableWidth,
            float touchableHeight,
            float shadowRadius) {
        // A single content length comes from sizes and padding. scaleX and scaleY are that length
        // divided by measuredHeight and touchableHeight, so a zero height gives infinity or NaN
        // under float division.
        float contentWidth =
                Interpolator2.interpolate(measuredHeight, touchableHeight, paddingVertical, measuredWidth, paddingHorizontal);
        float scaleX = contentWidth / measuredHeight;
        float scaleY = contentWidth / touchableHeight;
        float viewportHeight = contentWidth;
        float touchableHeightCorrect = touchableWidth * scaleX;
        float touchableWidthCorrect = contentWidth;
        float shadowRadiusCorrect = shadowRadius * scaleY;
        return new Quad(
                scaleX, scaleY, viewportHeight, touchableHeightCorrect, touchableWidthCorrect, shadowRadiusCorrect);
    }

    @Override
    public boolean containsShape(QuadShape quad) {
        // Matches only quads strictly wider than tall; a square quad is not matched.
        return quad.width > quad.height;
    }

    @Override
    public void fillRectPath(RectF rectF, float distanceFactor, QuadShape quad) {
        // For example, width 10, height 6 and factor 0.5 give |6 - 10| * 0.5 = 2, so bottom drops
        // by 2.
        float quadWidthDiff = Math.abs(quad.height - quad.width);
        rectF.bottom -= quadWidthDiff * distanceFactor;
    }
}
