package app.util;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Draws onto a canvas using a matrix.
 */
public abstract class MatrixDrawable extends DrawCommand {

  public static final Matrix identityMatrix = new Matrix();

  /**
   * Draws using the shared identity matrix.
   *
   * @param state the 'DrawCanvasState' to use
   * @param flags optional flags to affect the drawing.
   * @param canvas the canvas to use
   */
  public final void draw(DrawCanvasState state, int flags, Canvas canvas) {
    drawWith(identityMatrix, state, flags, canvas);
  }

  /**
   * Draws using the given matrix.
   *
   * @param matrix the matrix to use
   * @param state the 'DrawCanvasState' to use
   * @param flags optional flags to affect the drawing.
   * @param canvas the canvas to use
   */
  public abstract void drawWith(Matrix matrix, DrawCanvasState state, int flags, Canvas canvas);
}
