/*
 * Adapts a DecodeKeys object to the ResourceDecoder contract for file descriptors: handles asks it
 * whether the descriptor can be read, and decode passes the source, target size and options
 * straight to its decodeBitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Decodes bitmaps from {@link ParcelFileDescriptor}s by delegating to a {@link DecodeKeys}.
 */
public final class BitmapFileDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {

  public final DecodeKeys bitmapPool;

  public BitmapFileDecoder(DecodeKeys bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(ParcelFileDescriptor source, Options options) {
    return bitmapPool.canHandle(source);
  }

  @Override
  public Recyclable<Bitmap> decode(ParcelFileDescriptor source, int width, int height,
      Options options) throws IOException {
    return bitmapPool.decodeBitmap(source, width, height, options);
  }
}
