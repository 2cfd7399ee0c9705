/*
 * Draws a segment from (x, y) to the end point of a PathState as a zero-height rectangle whose
 * width is the segment length, rotated and moved into place by the matrix.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class RotatedLine extends MatrixDrawable {
    public final PathState endPoint;
    public final float x;
    public final float y;

    public RotatedLine(PathState endPoint, float startX, float startY) {
        this.endPoint = endPoint;
        this.x = startX;
        this.y = startY;
    }

    @Override
    public void drawWith(Matrix parentMatrix, DrawCanvasState drawCanvasState, int i, Canvas canvas) {
        float dy = PathState.endY(this.endPoint) - this.y;
        float dx = PathState.endX(this.endPoint) - this.x;
        RectF rectF = new RectF(0.0f, 0.0f, (float) Math.hypot(dy, dx), 0.0f);
        Matrix matrix = new Matrix(parentMatrix);
        // Because both steps pre-concatenate, the rectangle is rotated about the origin first and
        // then translated to the start point. For a start of (0, 0) and an end of (3, 4), the
        // width is 5 and the angle is about 53.13 degrees.
        matrix.preTranslate(this.x, this.y);
        matrix.preRotate(angleDegrees());
        drawCanvasState.drawRect(canvas, matrix, rectF, i);
    }

    public float angleDegrees() {
        return (float) Math.toDegrees(Math.atan2(PathState.endY(this.endPoint) - this.y, PathState.endX(this.endPoint) - this.x));
    }
}
