package app.util;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Draws part of a shape's shadow onto a canvas, in the space of the given matrix. */
public abstract class DrawCommand {
    public abstract void drawWith(Matrix matrix, DrawCanvasState state, int elevation, Canvas canvas);
}
