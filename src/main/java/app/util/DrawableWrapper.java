/*
 * Draws the drawable obtained from the host, through DrawableHost.drawableOf, onto the canvas
 * given to draw3.
 */
package app.util;

import android.graphics.Canvas;

public class DrawableWrapper implements CanvasDrawer {
    public final DrawableHost host;

    public DrawableWrapper(DrawableHost owner) {
        host = owner;
    }

    @Override
    public void draw3(Canvas canvas) {
        DrawableHost.drawableOf(host).draw(canvas);
    }
}
