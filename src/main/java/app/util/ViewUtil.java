/*
 * Transition helpers: clamped interpolation of floats and ints over a sub-range of progress
 * (delegated to Interpolator2), a view's rectangle on screen, and per-corner interpolation between
 * two shape appearances built on the float helper.
 */
package app.util;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Interpolation over part of a transition's progress, and view bounds on screen. */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static float lerpClamped(float start, float end, float startFraction, float endFraction, float fraction) {
        return Interpolator2.interpolate(start, end, startFraction, endFraction, fraction);
    }

    public static int lerpIntClamped(int start, int end, float startFraction, float endFraction, float fraction) {
        return Interpolator2.interpolate(start, end, startFraction, endFraction, fraction);
    }

    /** The view's bounds on the screen. */
    public static Rect viewToRect(View view) {
        // getLocationOnScreen fills the array with left and top, and the view's width and height
        // extend the rectangle from there; a 50x20 view at 10,30 gives Rect(10, 30, 60, 50).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * The shape between the start and end shapes for the fraction: each corner's size (measured against
     * its own bounds) interpolated; below startFraction the start shape, above endFraction the end one.
     */
    public static ShapeAppearance interpolateShapeRange(ShapeAppearance start, ShapeAppearance end,
            RectF startBounds, RectF endBounds, float startFraction, float endFraction, float fraction) {
        // Outside the range, the given objects themselves are returned rather than copies. At
        // exactly startFraction or endFraction, the corners are interpolated instead.
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        // Each corner size is resolved to an absolute size against its own shape's bounds before
        // interpolating, so a relative size on one side and an absolute size on the other still
        // blend.
        ShapeAppearanceModel s = start.model;
        ShapeAppearanceModel e = end.model;
        // The result starts from the start shape's builder, so corner treatments and edges come
        // from the start shape and only the four corner sizes change.
        return new ShapeAppearance(s.toBuilder()
                .setTopLeftCornerSize(lerpClamped(s.getTopLeftCornerSize().getCornerSize(startBounds),
                        e.getTopLeftCornerSize().getCornerSize(endBounds), startFraction, endFraction, fraction))
                .setTopRightCornerSize(lerpClamped(s.getTopRightCornerSize().getCornerSize(startBounds),
                        e.getTopRightCornerSize().getCornerSize(endBounds), startFraction, endFraction, fraction))
                .setBottomLeftCornerSize(lerpClamped(s.getBottomLeftCornerSize().getCornerSize(startBounds),
                        e.getBottomLeftCornerSize().getCornerSize(endBounds), startFraction, endFraction, fraction))
                .setBottomRightCornerSize(lerpClamped(s.getBottomRightCornerSize().getCornerSize(startBounds),
                        e.getBottomRightCornerSize().getCornerSize(endBounds), startFraction, endFraction, fraction))
                .build());
    }
}
