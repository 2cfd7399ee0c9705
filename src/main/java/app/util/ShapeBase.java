package app.util;

/** How a shape's corner is drawn into its path; the plain corner draws nothing. */
public class ShapeBase {
    /** Adds the corner to the path: subclasses draw here or in {@link #drawSegment}. */
    public void applyCorner(DrawableBounds path, float angle, float interpolation, float radius) {
        drawSegment(path, angle, interpolation, radius);
    }

    public void drawSegment(DrawableBounds path, float angle, float interpolation, float radius) {
    }
}
