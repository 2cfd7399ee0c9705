/*
 * Compresses the bitmap held in a Recyclable into a byte array using a fixed format and quality.
 * It then recycles the bitmap and returns the bytes wrapped in a ByteArrayResource.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements BitmapTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        // The default is JPEG at quality 100, the highest value that Bitmap.compress accepts.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override // app.util.BitmapTranscoder
    public Recyclable<byte[]> transform(Recyclable<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(this.format, this.quality, os);
        // Recycling happens only after compress has written all output to os, so the bitmap must
        // not be used through toTranscode after this call.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
