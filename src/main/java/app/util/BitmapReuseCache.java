/*
 * Declares a pool that hands out bitmaps by width, height and config, takes bitmaps back for
 * reuse, and trims itself under memory pressure.
 */
package app.util;

import android.graphics.Bitmap;

public interface BitmapReuseCache {

    long getMaxSize();

    void setSizeMultiplier(float sizeMultiplier);

    Bitmap obtain(int width, int height, Bitmap.Config config);

    Bitmap obtainDirty(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);

    void clearMemory();

    void trimMemory(int level);
}
