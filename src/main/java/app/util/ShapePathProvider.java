package app.util;

import android.graphics.Path;
import android.graphics.RectF;
import com.google.android.material.shape.ShapeAppearancePathProvider;

/** Writes the outline of a shape, scaled by its interpolation, for the given bounds into a path. */
public class ShapePathProvider extends ShapeAppearancePathProvider {
    public void calculatePath(ShapeAppearance shape, float interpolation, RectF bounds, Path path) {
        calculatePath(shape.model, interpolation, bounds, path);
    }

    public void buildPath(ShapeAppearance shape, float interpolation, RectF bounds, Path path) {
        calculatePath(shape.model, interpolation, bounds, path);
    }
}
