package app.util;

import android.graphics.Matrix;
import android.graphics.Path;

/** One step of a shape's path, added to a {@link Path} in the space of the given matrix. */
public abstract class PathOperation {
    public final Matrix matrix = new Matrix();
    /** The same scratch matrix, under the name some operations use. */
    public final Matrix tempMatrix = matrix;

    /** Adds this step to the path: subclasses work here or in {@link #applyTransform}. */
    public void applyToPath(Matrix transform, Path path) {
        applyTransform(transform, path);
    }

    public void applyTransform(Matrix transform, Path path) {
    }
}
