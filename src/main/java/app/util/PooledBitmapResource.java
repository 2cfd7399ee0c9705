/*
 * Wraps a non-null bitmap with the pool that owns it and reports its type and byte size; recycling
 * hands the bitmap back to that pool, and initialize asks the bitmap to prepare its drawing data
 * ahead of the first draw.
 */
package app.util;

import android.graphics.Bitmap;

/** A bitmap that goes back to its pool when recycled. */
public class PooledBitmapResource implements Recyclable<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapReuseCache bitmapPool;

    public PooledBitmapResource(Bitmap bitmap, BitmapReuseCache bitmapPool) {
        this.bitmap = UrlUtils.checkNotNull(bitmap);
        this.bitmapPool = UrlUtils.checkNotNull(bitmapPool);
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
        return Objects2.bitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        // The bitmap is given to the pool rather than recycled here, so it must not be used after
        // this call.
        bitmapPool.recycle(bitmap);
    }

    @Override
    public void initialize() {
        bitmap.prepareToDraw();
    }
}
