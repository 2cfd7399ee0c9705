/*
 * Picks the saveLayerAlpha overload by SDK level: above API 21 it calls the variant without flags,
 * and on older levels it passes Canvas.ALL_SAVE_FLAG. Both forms return the save count for
 * restoreToCount.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

public class CanvasCompat {

    public static int saveLayerCompat(Canvas canvas, RectF bounds, int alpha) {
        if (Build.VERSION.SDK_INT > 21)
            return canvas.saveLayerAlpha(bounds, alpha);
        return canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
    }

    public static int saveLayerCompat(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        if (Build.VERSION.SDK_INT > 21)
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }

}
