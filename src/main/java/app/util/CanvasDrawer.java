/*
 * Single-method callback that draws its content onto a given Canvas.
 */
package app.util;

import android.graphics.Canvas;

public interface CanvasDrawer {

    void draw3(Canvas canvas);


}
