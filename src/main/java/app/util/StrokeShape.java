/*
 * Immutable holder grouping a corner shape, stroke width, bounding rect, owner and path. It copies
 * none of them, so the RectF and Path remain shared with the caller.
 */
package app.util;

import android.graphics.Path;
import android.graphics.RectF;

public final class StrokeShape {
    public final ShapeOwner owner;
    public final CornerShape source;
    public final float width;
    public final RectF rect;
    public final Path path;

    public StrokeShape(CornerShape source, float width, RectF rect, ShapeOwner owner, Path path) {
        this.owner = owner;
        this.source = source;
        this.width = width;
        this.rect = rect;
        this.path = path;
    }

}
