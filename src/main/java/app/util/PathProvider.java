/*
 * Gives a shared-element transition its masking outline by passing each call on to ShapeClipper.
 * calculatePath updates the shape for a progress value, and draw, getPath and getShapeAppearance
 * hand back the clip, the combined path and the morphed shape.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/** The outline a shared-element transition masks its views with at each moment. */
public class PathProvider extends ShapeClipper {
    public void calculatePath(float progress, ShapeAppearance startShape, ShapeAppearance endShape,
            RectF currentStartBounds, RectF currentStartBoundsMasked, RectF currentEndBoundsMasked,
            PointF2 thresholds) {
        // The thresholds point is repacked into a new Slot from its x and y on every call.
        updateShape(progress, startShape, endShape, currentStartBounds, currentStartBoundsMasked,
                currentEndBoundsMasked, new Slot(thresholds.x, thresholds.y));
    }

    public void draw(Canvas canvas) {
        clipCanvas(canvas);
    }

    public Path getPath() {
        return getCombinedPath();
    }

    public ShapeAppearance getShapeAppearance() {
        return getMorphedShape();
    }
}
