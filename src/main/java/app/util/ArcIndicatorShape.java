/*
 * A base drawable for stroked arc indicators. drawScaled scales the canvas so that a square of
 * logical units fills the given width and height, moves the origin to its centre, and then lets
 * the subclass draw in those units through drawContent; drawArc draws on a circle of radius 19
 * units. When enabled the square is 48 units across, and when disabled 42, so the same arc appears
 * smaller when enabled.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class ArcIndicatorShape extends ToggleDrawable2 {
    public static final RectF FULL_BOUNDS = new RectF(-21.0f, -21.0f, 21.0f, 21.0f);
    public static final RectF LARGE_BOUNDS = new RectF(-24.0f, -24.0f, 24.0f, 24.0f);
    public static final RectF SMALL_BOUNDS = new RectF(-19.0f, -19.0f, 19.0f, 19.0f);

    public abstract void drawContent(Canvas canvas, Paint paint);

    @Override // app.util.ToggleDrawable2
    public void applyStrokeStyle(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
    }

    @Override // app.util.ToggleDrawable2
    public void drawScaled(Canvas canvas, int width, int height, Paint paint) {
        if (this.enabled) {
            canvas.scale(((float) width) / LARGE_BOUNDS.width(), ((float) height) / LARGE_BOUNDS.height());
            canvas.translate(LARGE_BOUNDS.width() / 2.0f, LARGE_BOUNDS.height() / 2.0f);
        } else {
            canvas.scale(((float) width) / FULL_BOUNDS.width(), ((float) height) / FULL_BOUNDS.height());
            canvas.translate(FULL_BOUNDS.width() / 2.0f, FULL_BOUNDS.height() / 2.0f);
        }
        drawContent(canvas, paint);
    }

    public void drawArc(Canvas canvas, Paint paint, float startAngle, float sweepAngle) {
        // Angles are in degrees with 0 at twelve o'clock, because -90 moves Android's zero from
        // three o'clock to the top. A positive sweep runs clockwise.
        canvas.drawArc(SMALL_BOUNDS, -90.0f + startAngle, sweepAngle, false, paint);
    }
}
