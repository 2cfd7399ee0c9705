/*
 * Lets a Bitmap transformer run on BitmapDrawable resources. The constructor wraps it in a
 * BitmapToDrawableTransformer and keeps the result typed as a Drawable transformer. transform
 * reinterprets the incoming resource as a Drawable resource, runs the wrapped transformer, then
 * checks that the result still holds a BitmapDrawable before casting it back. equals, hashCode and
 * the disk cache key all delegate to the wrapped field, so they change together.
 */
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
  public Recyclable<BitmapDrawable> transform(Context context,
       Recyclable<BitmapDrawable> resource, int outWidth, int outHeight) {

    // The resource object itself is passed on; only its static type changes, so no second resource
    // is created here.
    Recyclable<Drawable> drawableResource = toDrawable(resource);
    Recyclable<Drawable> transformed =
        wrapped.transform(context, drawableResource, outWidth, outHeight);
    return toBitmapDrawable(transformed);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Recyclable<BitmapDrawable> toBitmapDrawable(Recyclable<Drawable> resource) {
    // Any other drawable type, and a null drawable (instanceof is false for null), throws instead
    // of producing a mistyped resource; the message ends with the drawable's string form.
    if (!(resource.get() instanceof BitmapDrawable)) {
      throw new IllegalArgumentException(JarVerifier.decodeWithDoubleKey("", (short) (BuildSeedSource.value() ^ 0xffff8b40)) + String.valueOf(resource.get()));
    }
    // Generics are invariant, so the cast has to go through the raw type; it is unchecked, and the
    // check above is what makes it hold.
    return (Recyclable<BitmapDrawable>) (Recyclable) resource;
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
  public static Recyclable<Drawable> toDrawable(Recyclable<BitmapDrawable> resource) {
    // Widening is always valid, since every BitmapDrawable is a Drawable, so no runtime check is
    // needed in this direction.
    return (Recyclable<Drawable>) (Recyclable) resource;
  }
}
