/*
 * Arc indicator drawable that draws a full 360-degree arc and can be switched off; while the flag
 * is false, draw paints nothing.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ToggleDrawable extends ArcIndicatorShape implements BooleanFlag {
    public boolean enabled = true;

    @Override
    public boolean getFlag() {
        return this.enabled;
    }

    @Override
    public void setFlag2(boolean enabled) {
        // Only a real change triggers invalidateSelf, so setting the same value again causes no
        // redraw.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.enabled) {
            super.draw(canvas);
        }
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        drawArc(canvas, paint, 0.0f, 360.0f);
    }
}
