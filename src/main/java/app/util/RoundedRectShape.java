/*
 * Draws a rectangle whose four corners each have their own radius.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A view indicator shape of a rounded rect.
 */
public class RoundedRectShape implements inactivityHandler {
  public final float topLeft;
  public final float topRight;
  public final float bottomRight;
  public final float bottomLeft;

  public RoundedRectShape(float topLeft, float topRight, float bottomRight, float bottomLeft) {
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.bottomLeft = bottomLeft;
  }

  @Override
  public void draw(Canvas canvas, Paint paint, RectF rect) {
    // Building a new Path on each draw means no geometry carries over between calls.
    Path path = new Path();
    // addRoundRect takes x and y radius pairs clockwise from the top-left corner. Repeating each
    // value makes every corner circular rather than elliptical; for example, topLeft 8 gives an
    // 8-by-8 corner.
    float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft,
        bottomLeft};
    path.addRoundRect(rect, radii, Path.Direction.CW);
    canvas.drawPath(path, paint);
  }
}
