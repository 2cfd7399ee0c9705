/*
 * Defines a corner shape whose applyCorner moves the path to a start point and then adds one arc,
 * both sized from the eh and h arguments.
 */
package app.util;

public class ArcShape2 extends ShapeBase {
    public float radius = -1.0f;

    @Deprecated
    public ArcShape2(float radius) {
        this.radius = radius;
    }

    public ArcShape2() {
    }

    @Override
    public void applyCorner(DrawableBounds path, float w, float h, float eh) {
        path.begin(0.0f, eh * h, 180.0f, 180.0f - w);
        // With eh = 0.5 and h = 40 the start point is at y = 20 and the arc's box is 40 by 40 from
        // the origin, so the start sits at the box's vertical middle.
        float f = eh * 2.0f * h;
        path.addArc(0.0f, 0.0f, f, f, 180.0f, w);
    }
}
