/*
 * Lets a bitmap transformation work on drawables. The drawable is turned into a bitmap and the
 * wrapped transformation runs on it. A changed result is wrapped in a new BitmapDrawable.
 * Equality, hashing and the disk cache key come only from the wrapped transformation, so
 * isRequired plays no part in them.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import java.security.MessageDigest;

/** Applies a bitmap transformation to a drawable by way of its bitmap. */
public class BitmapToDrawableTransformer implements ResourceTransformer<Drawable> {
    public final ResourceTransformer<Bitmap> wrapped;
    /**
     * When true, a drawable that yields no bitmap makes transform throw instead of being passed
     * through.
     */
    public final boolean isRequired;

    public BitmapToDrawableTransformer(ResourceTransformer<Bitmap> wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public Recyclable<Drawable> transform(Context context, Recyclable<Drawable> resource, int outWidth, int outHeight) {
        Bitmap bitmap = toBitmap(resource.get(), outWidth, outHeight);
        if (bitmap == null) {
            if (isRequired) {
                throw new IllegalArgumentException();
            }
            return resource;
        }
        Recyclable<Bitmap> toTransform = new BitmapResource(bitmap);
        Recyclable<Bitmap> transformed = wrapped.transform(context, toTransform, outWidth, outHeight);
        // A result equal to the bitmap resource given in means nothing changed, so the original
        // drawable resource is returned and no new drawable is made.
        if (transformed.equals(toTransform)) {
            return resource;
        }
        return new DrawableResource2(new BitmapDrawable(context.getResources(), transformed.get()));
    }

    /** The drawable's own bitmap, or the drawable drawn into a new one; null when it has no size. */
    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        // A BitmapDrawable hands over its own bitmap directly, and its size is not checked.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // An intrinsic size of 0 or less falls back to the requested size: an intrinsic width of
        // -1 with outWidth 200 gives 200.
        int targetWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int targetHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw so the drawable fills the whole new bitmap.
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapToDrawableTransformer && wrapped.equals(((BitmapToDrawableTransformer) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }
}
