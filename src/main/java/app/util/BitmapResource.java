package app.util;

import android.graphics.Bitmap;

/**
 * A resource wrapping an {@link android.graphics.Bitmap}.
 */
public final class BitmapResource implements Recyclable<Bitmap> {
    public final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Class<Bitmap> getType() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int size() {
        return Objects2.sizeOf(bitmap);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    /** A pooled resource for the bitmap, or null when there is none. */
    public static Recyclable<Bitmap> obtain(Bitmap bitmap, BitmapReuseCache bitmapPool) {
        return bitmap == null ? null : new PooledBitmapResource(bitmap, bitmapPool);
    }
}
