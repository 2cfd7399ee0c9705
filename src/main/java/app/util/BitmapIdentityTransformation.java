/*
 * Decoder that accepts every bitmap and wraps it unchanged in a BitmapResource, ignoring the
 * requested width, height and options.
 */
package app.util;

import android.graphics.Bitmap;

public final class BitmapIdentityTransformation implements ResourceDecoder<Bitmap, Bitmap> {
   @Override
   public boolean handles(Bitmap toTransform, Options options) {
      return true;
   }

   @Override
   public Recyclable<Bitmap> decode(Bitmap toTransform, int outWidth, int outHeight, Options options) {
      return new BitmapResource(toTransform);
   }
}
