/*
 * Decode callbacks tied to a pooled buffered stream and an exception-capturing stream. The
 * stream's mark limit is reset when loading starts. A read error stored during decoding is
 * rethrown once the bitmap arrives.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.IOException;

public class ImageLoadCallback implements DecodeCallbacks {
    public final PooledBufferedInputStream loader;
    public final ExceptionCapturingStream result;

    public ImageLoadCallback(PooledBufferedInputStream pooledBufferedInputStream, ExceptionCapturingStream stream) {
        this.loader = pooledBufferedInputStream;
        this.result = stream;
    }

    @Override
    public void onLoadStarted() {
        this.loader.resetMarkLimit();
    }

    @Override
    public void onBitmapLoaded(BitmapReuseCache ur, Bitmap bitmap) throws IOException {
        IOException exception = this.result.getException();
        if (exception != null) {
            // A bitmap decoded from a failed stream goes back to the reuse cache before the stored
            // exception is thrown, so it is not lost.
            if (bitmap != null) {
                ur.recycle(bitmap);
            }
            throw exception;
        }
    }
}
