package app.util;

import android.graphics.Matrix;
import android.graphics.Path;

/** A straight line to a point, as one step of a shape's path. */
public class PathState extends PathOperation {
    public float x;
    public float y;

    public static float endX(PathState line) {
        return line.x;
    }

    public static float endY(PathState line) {
        return line.y;
    }

    @Override
    public void applyToPath(Matrix transform, Path path) {
        Matrix inverse = matrix;
        transform.invert(inverse);
        path.transform(inverse);
        path.lineTo(x, y);
        path.transform(transform);
    }
}
