package app.util;

import com.google.android.material.shape.ShapePath;

/** The path of a shape's corner or edge as it is built (the library's shape path, under the names callers use). */
public class DrawableBounds extends ShapePath {
    /** Starts the path again at the given point, with the shadow's start and sweep angles. */
    public void begin(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        reset(startX, startY, shadowStartAngle, shadowSweepAngle);
    }

    /** Starts the path again at the given point, with the shadow's start and sweep angles. */
    public void addArc(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        reset(startX, startY, shadowStartAngle, shadowSweepAngle);
    }

    /** Draws a straight line to the given point. */
    public void setOffset(float x, float y) {
        lineTo(x, y);
    }
}
