/*
 * Callback contract for something that draws itself onto a given Canvas.
 */
package app.util;

import android.graphics.Canvas;

public interface CanvasPainter {
    void paintOnCanvas(Canvas canvas);
}
