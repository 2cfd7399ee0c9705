package app.util;

import android.graphics.Bitmap;

/** A bitmap pool that keeps nothing: it makes new bitmaps and recycles those it is given. */
public class SimpleBitmapReuseCache implements BitmapReuseCache {
    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap obtainDirty(int width, int height, Bitmap.Config config) {
        return obtain(width, height, config);
    }

    @Override
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
