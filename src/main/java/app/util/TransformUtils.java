/*
 * Scales a bitmap so it covers a target size and crops the overflow evenly from both sides,
 * drawing into a bitmap taken from a reuse pool.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Bitmap transformations. */
public final class TransformUtils {
    private TransformUtils() {
    }

    /** Scales the bitmap to fill the size and crops the middle; the same bitmap when it already fits. */
    public static Bitmap centerCrop(BitmapReuseCache pool, Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) {
            return inBitmap;
        }
        float scale;
        float dx = 0;
        float dy = 0;
        // Cross-multiplying compares aspect ratios without dividing. For a 200x100 source into
        // 100x100, 20000 > 10000, so the scale is 1.0 and dx is -50, which centers the source
        // horizontally.
        if (inBitmap.getWidth() * height > width * inBitmap.getHeight()) {
            scale = (float) height / inBitmap.getHeight();
            dx = (width - inBitmap.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / inBitmap.getWidth();
            dy = (height - inBitmap.getHeight() * scale) * 0.5f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The offsets are cut to whole pixels after adding 0.5.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // getConfig can return null, in which case ARGB_8888 is used.
        Bitmap.Config config = inBitmap.getConfig() != null ? inBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.obtain(width, height, config);
        result.setHasAlpha(inBitmap.hasAlpha());
        new Canvas(result).drawBitmap(inBitmap, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
