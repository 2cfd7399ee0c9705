package app.util;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.google.android.material.shadow.ShadowRenderer;

/** Paints shape shadows (the library's shadow renderer, under the names callers use). */
public class DrawCanvasState extends ShadowRenderer {
    /** Paints the shadow of a straight edge along the given rectangle. */
    public void drawRect(Canvas canvas, Matrix matrix, RectF bounds, int elevation) {
        drawEdgeShadow(canvas, matrix, bounds, elevation);
    }
}
