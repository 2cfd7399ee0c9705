/*
 * Draws the given rectangle with rounded corners, using radius for both the x and y corner radii,
 * with the caller's Canvas and Paint.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectBackground implements inactivityHandler
{
    public final int radius;

    public RoundRectBackground(int radius)
    {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, RectF rect)
    {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
