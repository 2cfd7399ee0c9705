/*
 * Draws a filled bar whose intrinsic height is 4 dp or 16 dp. drawScaled maps one of two reference
 * boxes onto the given size before painting; both are centred on the origin and 360 units wide.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a filled horizontal bar whose intrinsic height and scaling depend on the enabled state.
 */
public class DividerDrawable extends ToggleDrawable2 {
    public static final int SMALL_DP = 4;
    public static final int LARGE_DP = 16;

    public static final RectF THIN_BOUNDS = new RectF(-180f, -1f, 180f, 1f);
    /**
     * THICK_BOUNDS is 8 units tall because it uses SMALL_DP as its half-height, while THIN_BOUNDS
     * is 2 units tall.
     */
    public static final RectF THICK_BOUNDS = new RectF(-180f, -SMALL_DP, 180f, SMALL_DP);

    public final int thinHeight;
    public final int thickHeight;

    public DividerDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // With density 2.0 this gives 8 px thin and 32 px thick.
        thinHeight = Math.round(SMALL_DP * density);
        thickHeight = Math.round(LARGE_DP * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return enabled ? thickHeight : thinHeight;
    }

    @Override
    public void preparePaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawScaled(Canvas canvas, int width, int height, Paint paint) {
        if (enabled) {
            canvas.scale(width / THICK_BOUNDS.width(), height / THICK_BOUNDS.height());
            // After scaling, translating by half the box puts its top-left corner, (-180, -4), at
            // the canvas origin.
            canvas.translate(THICK_BOUNDS.width() / 2, THICK_BOUNDS.height() / 2);
        } else {
            canvas.scale(width / THIN_BOUNDS.width(), height / THIN_BOUNDS.height());
            canvas.translate(THIN_BOUNDS.width() / 2, THIN_BOUNDS.height() / 2);
        }

        drawDivider(canvas, paint);
    }

    public void drawDivider(Canvas canvas, Paint paint) {
        // The thin box is drawn in both states, so when enabled it covers the middle quarter of
        // the height; a 32 px area paints rows 12 to 20.
        canvas.drawRect(THIN_BOUNDS, paint);
    }
}
