/*
 * Describes an arc by its bounding rectangle and its start and sweep angles, as a path operation
 * that appends itself to a Path. The deprecated fields are read and written through private
 * accessors, and the static ...Of methods give other code access to those accessors. applyToPath
 * moves the path into the operation's own coordinate space with the inverse of the given matrix,
 * adds the arc there, and then maps everything back with the original matrix.
 */
package app.util;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class ArcShape extends PathOperation {
    /**
     * Scratch rectangle reused by every applyToPath call instead of allocating one; it is filled
     * just before arcTo and holds nothing between calls.
     */
    public static final RectF TEMP_RECT = new RectF();
    @Deprecated
    public float bottom;
    @Deprecated
    public float left;
    @Deprecated
    public float right;
    @Deprecated
    public float startAngle;
    @Deprecated
    public float sweepAngle;
    @Deprecated
    public float top;

    public static void setSweepAngleOf(ArcShape arcShape, float sweepAngle) {
        arcShape.setSweepAngle(sweepAngle);
    }

    public static float getTopOf(ArcShape arcShape) {
        return arcShape.getTop();
    }

    public static void setStartAngleOf(ArcShape arcShape, float startAngle) {
        arcShape.setStartAngle(startAngle);
    }

    public static float getLeftOf(ArcShape arcShape) {
        return arcShape.getLeft();
    }

    public static float getSweepAngleOf(ArcShape arcShape) {
        return arcShape.getSweepAngle();
    }

    public static float getStartAngleOf(ArcShape arcShape) {
        return arcShape.getStartAngle();
    }

    public static float getRightOf(ArcShape arcShape) {
        return arcShape.getRight();
    }

    public static float getBottomOf(ArcShape arcShape) {
        return arcShape.getBottom();
    }

    public ArcShape(float left, float top, float right, float bottom) {
        setLeft(left);
        setTop(top);
        setRight(right);
        setBottom(bottom);
    }

    @Override
    public void applyToPath(Matrix m, Path p) {
        // The inherited matrix field is overwritten with the inverse of m, so whatever it held
        // before this call is lost.
        Matrix inverse = this.matrix;
        m.invert(inverse);
        // Mapping the path by the inverse first lets the arc bounds be given in untransformed
        // coordinates; the last transform by m then maps the old path and the new arc back
        // together.
        p.transform(inverse);
        RectF rect = TEMP_RECT;
        rect.set(getLeft(), getTop(), getRight(), getBottom());
        // With forceMoveTo false, Path.arcTo joins the current point to the arc's start with a
        // line instead of starting a new contour.
        p.arcTo(rect, getStartAngle(), getSweepAngle(), false);
        p.transform(m);
    }

    private float getLeft() {
        return this.left;
    }

    private float getTop() {
        return this.top;
    }

    private float getRight() {
        return this.right;
    }

    private float getBottom() {
        return this.bottom;
    }

    private void setLeft(float left) {
        this.left = left;
    }

    private void setTop(float top) {
        this.top = top;
    }

    private void setRight(float right) {
        this.right = right;
    }

    private void setBottom(float bottom) {
        this.bottom = bottom;
    }

    private float getStartAngle() {
        return this.startAngle;
    }

    private float getSweepAngle() {
        return this.sweepAngle;
    }

    private void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    private void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
