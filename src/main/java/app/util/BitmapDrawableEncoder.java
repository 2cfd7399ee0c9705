/*
 * Encodes a bitmap drawable to a file by taking out its Bitmap and passing it, wrapped as a pooled
 * bitmap resource, to the bitmap converter, whose encode strategy it also reports as its own.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

/**
 * An {@link Converter} for {@link BitmapDrawable}s that wraps a resource
 * {@link Converter} for {@link Bitmap}s.
 */
public class BitmapDrawableEncoder implements Converter<BitmapDrawable> {
    public final BitmapReuseCache bitmapPool;
    public final Converter<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(
            BitmapReuseCache bitmapPool, Converter<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public boolean encode(Recyclable<BitmapDrawable> resource, File file,
                          Options options) {
        // The bitmap is wrapped with the pool so the bitmap converter receives a Recyclable
        // resource; the result is whatever that converter returns.
        return bitmapEncoder.encode(new PooledBitmapResource(resource.get().getBitmap(), bitmapPool), file, options);
    }

    @Override
    public Token getEncodeStrategy(Options options) {
        return bitmapEncoder.getEncodeStrategy(options);
    }
}
