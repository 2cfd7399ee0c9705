package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * Applies a {@link Bitmap} transformation to {@link BitmapDrawable} resources by
 * going through a {@link Drawable} transformation.
 */
@Deprecated
public class BitmapDrawableTransformation implements ResourceTransformer<BitmapDrawable> {
  public final ResourceTransformer<Drawable> wrapped;

  public BitmapDrawableTransformation(ResourceTransformer<Bitmap> wrapped) {
    this.wrapped = UrlUtils.cast(new BitmapToDrawableTransformer(wrapped, false));
  }

  @Override
  public Resource<BitmapDrawable> transform(Context context,
       Resource<BitmapDrawable> resource, int outWidth, int outHeight) {

    Resource<Drawable> drawableResource = toDrawable(resource);
    Resource<Drawable> transformed =
        wrapped.transform(context, drawableResource, outWidth, outHeight);
    return toBitmapDrawable(transformed);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Resource<BitmapDrawable> toBitmapDrawable(Resource<Drawable> resource) {
    if (!(resource.get() instanceof BitmapDrawable)) {
      throw new IllegalArgumentException(JarVerifier.decodeWithDoubleKey("", (short) (BuildSeedSource.value() ^ 0xffff8b40)) + String.valueOf(resource.get()));
    }
    return (Resource<BitmapDrawable>) (Resource) resource;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof BitmapDrawableTransformation) {
      BitmapDrawableTransformation other = (BitmapDrawableTransformation) obj;
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return wrapped.hashCode();
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    wrapped.updateDiskCacheKey(messageDigest);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Resource<Drawable> toDrawable(Resource<BitmapDrawable> resource) {
    return (Resource<Drawable>) (Resource) resource;
  }
}
