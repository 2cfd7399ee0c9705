/*
 * A value key for a bitmap request: two requests are equal only when width, height, sample size
 * and config all match, and hashCode mixes the same four fields so equal requests hash alike.
 */
package app.util;

import android.graphics.Bitmap;

/** The size, config and sample size asked for a bitmap; equal requests share an entry. */
public final class BitmapRequest {
    public final int width;
    public final int height;
    public final Bitmap.Config config;
    public final int sampleSize;

    public BitmapRequest(int width, int height, Bitmap.Config config, int sampleSize) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.sampleSize = sampleSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapRequest) {
            BitmapRequest other = (BitmapRequest) o;
            // Config is compared by reference, which is enough for Bitmap.Config enum constants.
            return width == other.width && height == other.height
                    && sampleSize == other.sampleSize && config == other.config;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        // A null config hashes as 0, so a request without a config can still be hashed.
        result = 31 * result + (config == null ? 0 : config.hashCode());
        return 31 * result + sampleSize;
    }
}
