package app.util;

import android.content.Context;
import android.graphics.Bitmap;

/** A transformation of bitmaps; the original resource comes back when nothing changed. */
public abstract class BaseTransformation implements ResourceTransformer<Bitmap> {
    /** Bitmaps made by transformations come from here and go back here. */
    public static final BitmapReuseCache BITMAP_POOL = new SimpleBitmapReuseCache();

    @Override
    public final Recyclable<Bitmap> transform(Context context, Recyclable<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap toTransform = resource.get();
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(BITMAP_POOL, toTransform, targetWidth, targetHeight);
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, BITMAP_POOL);
    }

    public abstract Bitmap transform(BitmapReuseCache bitmapPool, Bitmap toTransform, int outWidth, int outHeight);
}
