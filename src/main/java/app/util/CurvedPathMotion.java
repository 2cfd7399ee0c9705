package app.util;

import android.graphics.Path;
import androidx.transition.PathMotion;

/** Moves along a quarter curve whose control point lies at the start's x and the end's y. */
public class CurvedPathMotion extends PathMotion {
    @Override
    public Path getPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        if (startY > endY) {
            path.quadTo(endX, startY, endX, endY);
        } else {
            path.quadTo(startX, endY, endX, endY);
        }
        return path;
    }
}
