package app.util;

import android.graphics.Bitmap;

public final class BitmapIdentityTransformation implements onr<Bitmap, Bitmap> {
   @Override
   public boolean agn(Bitmap toTransform, yk options) {
      return true;
   }

   @Override
   public Recyclable<Bitmap> FBn(Bitmap toTransform, int outWidth, int outHeight, yk options) {
      return new GV(toTransform);
   }
}
