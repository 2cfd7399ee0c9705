/*
 * Paints by drawing the end view taken from the owning SharedElementDrawable onto whatever canvas
 * it is given.
 */
package app.util;

import android.graphics.Canvas;

public class CanvasDrawer2 implements CanvasPainter {
  public final SharedElementDrawable owner;		
  public CanvasDrawer2(SharedElementDrawable owner) {
    this.owner = owner;
  }
  @Override
  public void paintOnCanvas(Canvas canvas) {
    SharedElementDrawable.getEndView(owner).draw(canvas);
  }
}
