package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws a background shape into a rectangle. */
public interface inactivityHandler {
    void draw(Canvas canvas, Paint paint, RectF rect);
}
