/*
 * Draws one segment of a ShapeBase outline into a DrawableBounds view: an arc, then a straight
 * line, both scaled by section times flatness.
 */
package app.util;

public class ArcSegment extends ShapeBase {

    public float sweep;

    public ArcSegment() {
        sweep = -1;
    }

    @Deprecated
    public ArcSegment(float sweep) {
        this.sweep = sweep;
    }

    @Override
    public void drawSegment(DrawableBounds view, float anglePerSection, float section, float flatness) {
        // With a = anglePerSection, the line ends at (sin a, cos a) times section times flatness,
        // since sin(90 - a) equals cos a. For example, a = 90, section 10 and flatness 1 give
        // radius 10 and the point (10, 0).
        float radius = section * flatness;
        view.addArc(0f, radius, 180f, (180f - anglePerSection));
        double x = (Math.sin(Math.toRadians(anglePerSection)) * flatness) * section;
        double y = (Math.sin(Math.toRadians((90f - anglePerSection))) * flatness) * section;
        view.lineTo((float) x, (float) y);
    }

}
