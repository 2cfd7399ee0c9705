/*
 * Pool of BitmapPoolKey objects: obtainWithConfig takes a key from the KeyPool and sets its width,
 * height and config, while create builds new keys tied to this pool.
 */
package app.util;

import android.graphics.Bitmap;

public class BitmapPool3 extends KeyPool<BitmapPoolKey> {
    public BitmapPoolKey obtainWithConfig(int width, int height, Bitmap.Config config) {
        BitmapPoolKey result = obtain();
        result.set(width, height, config);
        return result;
    }

    @Override
    public BitmapPoolKey create() {
        return new BitmapPoolKey(this);
    }
}
