/*
 * Implements BitmapPool by passing bitmap requests and returns to a BitmapReuseCache, and array
 * requests and returns to an optional ArrayPool. With no ArrayPool, arrays are newly allocated on
 * obtain and simply dropped on recycle.
 */
package app.util;

import android.graphics.Bitmap;

public final class PoolAdapter implements BitmapPool {

    public final BitmapReuseCache bitmapPool;
    public final ArrayPool arrayPool;

    public PoolAdapter(BitmapReuseCache bitmapPool) {
        this(bitmapPool, null);
    }

    public PoolAdapter(BitmapReuseCache bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return bitmapPool.obtainDirty(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmapPool.recycle(bitmap);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        // The one-argument constructor leaves arrayPool null, which takes the new-array path.
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }

    @Override
    public void recycleByteArray(byte[] array) {
        // With no ArrayPool the array is not kept, so a later obtain allocates again.
        if (arrayPool == null) return;
        arrayPool.put(array);
    }

    @Override
    public int[] obtainIntArray(int size) {
        return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
    }

    @Override
    public void recycleIntArray(int[] array) {
        if (arrayPool == null) return;
        arrayPool.put(array);
    }
}
