package app.util;

import android.graphics.Bitmap;

import app.util.ResourceDecoder;
import app.util.Options;

/**
 * Decoder that accepts every ImageSource. It turns the source's bitmap into a recyclable resource
 * tied to the shared BitmapReuseCache, and ignores the requested width, height and options.
 */
public final class BitmapDecoder implements ResourceDecoder<ImageSource, Bitmap> {
  public final BitmapReuseCache bitmapPool;
  
  public BitmapDecoder(BitmapReuseCache bitmapPool) {
    this.bitmapPool = bitmapPool;
  }
  
  @Override
  public Recyclable<Bitmap> decode(ImageSource source, int width, int height, Options options) {
    return BitmapResource.obtain(source.getBitmapSource(), this.bitmapPool);
  }
  
  @Override
  public boolean handles(ImageSource source, Options options) {
    // Returning true unconditionally means this decoder claims every source, whatever the options.
    return true;
  }
}
