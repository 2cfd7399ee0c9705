package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * A {@link ResourceTransformer} for {@link GifDrawable}s that applies the given bitmap
 * {@link ResourceTransformer} to the drawable's first frame and hands both to the drawable.
 */
public class BitmapTransformer implements ResourceTransformer<GifDrawable> {
  public final ResourceTransformer<Bitmap> transformation;

  public BitmapTransformer(ResourceTransformer<Bitmap> transformation) {
    this.transformation = UrlUtils.requireNonNull(transformation);
  }

  /**
   * Transforms the first frame of the given drawable, recycles the untransformed frame if the
   * transformation produced a different resource, and returns the given resource.
   */
  @Override public Recyclable<GifDrawable> transform(Context context, Recyclable<GifDrawable> resource,
      int outWidth, int outHeight) {
    GifDrawable drawable = resource.get();
    BitmapReuseCache bitmapPool = BaseTransformation.BITMAP_POOL;
    Recyclable<Bitmap> firstFrame = new PooledBitmapResource(drawable.getFirstFrame(), bitmapPool);
    Recyclable<Bitmap> transformedFrame = transformation.transform(context, firstFrame, outWidth, outHeight);
    if (!firstFrame.equals(transformedFrame)) {
      firstFrame.recycle();
    }

    Bitmap transformedBitmap = transformedFrame.get();
    drawable.setFrameTransformation(transformation, transformedBitmap);

    return resource;
  }

  @Override public boolean equals(Object o) {
    if (o instanceof BitmapTransformer) {
      BitmapTransformer other = (BitmapTransformer) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override public int hashCode() {
    return transformation.hashCode();
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    transformation.updateDiskCacheKey(messageDigest);
  }
}
