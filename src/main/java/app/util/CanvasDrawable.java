package app.util;

import android.graphics.Canvas;

/**
 * An interface implemented by drawables for drawing onto a Canvas. 
 */
public interface CanvasDrawable {

    /**
     * Draws onto the provided Canvas.
     */
    void draw2(Canvas canvas);

    boolean isDirty();

}
