package app.util;

import android.graphics.Bitmap;

/** How a bitmap pool matches a request to a kept bitmap. */
public interface PoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String getKeyForBitmap(Bitmap bitmap);

    String getKeyForSize(int width, int height, Bitmap.Config config);

    int getSizeInBytes(Bitmap bitmap);
}
