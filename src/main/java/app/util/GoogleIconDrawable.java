/*
 * Fills a fixed vector path, drawn in a 24-unit coordinate space, with the theme's icon color.
 * Size and crop follow the inherited enabled flag: when enabled the icon is 48dp and uses the full
 * 0 to 24 bounds, otherwise it is 42dp and uses the inner 3 to 21 bounds. drawIcon scales the
 * shared static path into a reused per-instance path on each draw.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class GoogleIconDrawable extends ToggleDrawable2 {

    /**
     * Built once in the static block and never changed afterward, because drawIcon writes its
     * transformed copy into scaledPath.
     */
    public static final Path ICON_PATH = new Path();
    public static final RectF INNER_BOUNDS;
    public static final RectF FULL_BOUNDS;

    public static final int SMALL_SIZE_DP = 42;
    public static final int LARGE_SIZE_DP = 48;

    static {
        ICON_PATH.moveTo(17.65f, 6.35f);
        ICON_PATH.cubicTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
        ICON_PATH.cubicTo(7.58f, 4.0f, 4.01f, 7.58f, 4.01f, 12.0f);
        ICON_PATH.rCubicTo(0.0f, 4.42f, 3.57f, 8.0f, 7.99f, 8.0f);
        ICON_PATH.rCubicTo(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
        ICON_PATH.rLineTo(-2.08f, 0.0f);
        ICON_PATH.cubicTo(16.83f, 16.33f, 14.61f, 18.0f, 12.0f, 18.0f);
        ICON_PATH.cubicTo(8.69f, 18.0f, 6.0f, 15.31f, 6.0f, 12.0f);
        ICON_PATH.cubicTo(6.0f, 8.69f, 8.69f, 6.0f, 12.0f, 6.0f);
        ICON_PATH.rCubicTo(1.66f, 0.0f, 3.1f, 0.69f, 4.22f, 1.78f);
        ICON_PATH.lineTo(13.0f, 11.0f);
        ICON_PATH.rLineTo(7.0f, 0.0f);
        ICON_PATH.lineTo(20.0f, 4.0f);
        ICON_PATH.close();

        INNER_BOUNDS = new RectF(3.0f, 3.0f, 21.0f, 21.0f);
        FULL_BOUNDS = new RectF(0, 0, 24, 24);
    }

    // Icon size in pixels
    public final int smallSize;
    public final int largeSize;

    /**
     * scaledPath and matrix are reused on every draw, so drawIcon allocates nothing.
     */
    public final Path scaledPath = new Path();
    public final Matrix matrix = new Matrix();

    public GoogleIconDrawable(Context context) {
        super();

        float density = context.getResources().getDisplayMetrics().density;
        // dp becomes pixels by density, so a density of 2.0 gives 84 and 96 px.
        smallSize = Math.round(density * SMALL_SIZE_DP);
        largeSize = Math.round(density * LARGE_SIZE_DP);

        // Falls back to black when the theme does not define the icon color attribute.
        int iconColor = ThemeUtils.getThemeColor(ResourceIds36.iconColor, Color.BLACK, context);
        setTint(iconColor);
    }

    private int getSize() {
        return enabled ? largeSize : smallSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return getSize();
    }

    @Override
    public int getIntrinsicHeight() {
        return getSize();
    }

    @Override
    public void configurePaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawIcon(Canvas canvas, int width, int height, Paint paint) {
        RectF bounds = enabled ? FULL_BOUNDS : INNER_BOUNDS;
        // For example, when not enabled and drawn at 84 px, the scale is 84 / 18, about 4.67. The
        // pre-translate by (-3, -3) then maps (3, 3) to 0 and (21, 21) to 84, which crops the
        // 3-unit margin.
        matrix.setScale(width / bounds.width(), height / bounds.height());

        // Translate the icon bounds to the origin.
        matrix.preTranslate(-bounds.left, -bounds.top);

        ICON_PATH.transform(matrix, scaledPath);
        canvas.drawPath(scaledPath, paint);
    }

}
