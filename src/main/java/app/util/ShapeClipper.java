/*
 * Builds clip paths for a shape that morphs between two ShapeAppearances. updateShape interpolates
 * the shape for the given progress and range, turns it into paths for two rectangles, and on API
 * 23 and up merges them into combinedPath. clipCanvas then clips to their union. updateShape must
 * run first; before that the paths are empty and getMorphedShape returns null.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

public class ShapeClipper {

    public final Path combinedPath;
    public final Path startPath;
    public final Path endPath;
    public final ShapePathProvider pathBuilder;
    public ShapeAppearance morphedShape;

    public ShapeClipper() {
        super();
        this.combinedPath = new Path();
        this.startPath = new Path();
        this.endPath = new Path();
        this.pathBuilder = new ShapePathProvider();
    }

    public void updateShape(float progress, ShapeAppearance startShape, ShapeAppearance endShape, RectF startBounds, RectF startInnerBounds, RectF endBounds, Slot slot) {
        // The slot's start and end values bound the interpolation range that progress moves
        // through.
        ShapeAppearance interpolatedShape = ViewUtil.interpolateShapeRange(startShape, endShape, startBounds, endBounds, slot.getStartValue(), slot.getEndValue(), progress);

        morphedShape = interpolatedShape;
        pathBuilder.buildPath(interpolatedShape, 1.0f, startInnerBounds, startPath);
        pathBuilder.buildPath(morphedShape, 1.0f, endBounds, endPath);

        // Path.op replaces combinedPath with the union. Below API 23 combinedPath is never set and
        // stays empty, so getCombinedPath returns an empty path there.
        if(Build.VERSION.SDK_INT >= 23) {
            combinedPath.op(startPath, endPath, Path.Op.UNION);
        }
    }

    public void clipCanvas(Canvas canvas) {
        if(Build.VERSION.SDK_INT >= 23) {
            canvas.clipPath(combinedPath);
            return;
        }

        canvas.clipPath(startPath);
        // Builds the union on older versions by clipping to startPath and then adding endPath with
        // Region.Op.UNION.
        canvas.clipPath(endPath, Region.Op.UNION);
    }

    public Path getCombinedPath() {
        return combinedPath;
    }

    public ShapeAppearance getMorphedShape() {
        return morphedShape;
    }
}
