/*
 * Receives callbacks when a Bitmap is loaded and later recycled.
 */
package app.util;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
    void onBitmapRecycled(Bitmap bitmap);
}
