package app.util;

import android.graphics.Bitmap;

import app.util.onr;
import app.util.yk;

public final class BitmapDecoder implements onr<ImageSource, Bitmap> {
  public final BitmapReuseCache bitmapPool;
  
  public BitmapDecoder(BitmapReuseCache bitmapPool) {
    this.bitmapPool = bitmapPool;
  }
  
  @Override
  public Recyclable<Bitmap> FBn(ImageSource source, int width, int height, yk options) {
    return BitmapResourceFactory.obtain(source.getBitmapSource(), this.bitmapPool);
  }
  
  @Override
  public boolean agn(ImageSource source, yk options) {
    return true;
  }
}
