/*
 * Decodes a Bitmap from an InputStream by handing it to the downsampler, after first making sure
 * the stream is a pooled buffered one. A stream that already is one is reused and left for its
 * owner to release. Otherwise a new wrapper is built over the array pool, and its buffer is
 * released after decoding. The read tracker is released in every case, even when decoding throws.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final ArrayPool arrayPool;
    public final DecodeKeys downsampler;

    public StreamBitmapDecoder(DecodeKeys downsampler2, ArrayPool arrayPool2) {
        this.downsampler = downsampler2;
        this.arrayPool = arrayPool2;
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        return this.downsampler.handlesStream(source);
    }

    @Override
    public Recyclable<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
        PooledBufferedInputStream bufferedStream;
        boolean ownsStream;
        if (source instanceof PooledBufferedInputStream) {
            bufferedStream = (PooledBufferedInputStream) source;
            ownsStream = false;
        } else {
            bufferedStream = new PooledBufferedInputStream(source, this.arrayPool);
            ownsStream = true;
        }
        ReadTracker readTracker = ReadTracker.wrap(bufferedStream);
        TrackedSource globalCallback = new TrackedSource(readTracker);
        ImageLoadCallback callbacks = new ImageLoadCallback(bufferedStream, readTracker);
        try {
            return this.downsampler.decodeBitmap(globalCallback, width, height, options, callbacks);
        } finally {
            readTracker.release();
            if (ownsStream) {
                bufferedStream.releaseBuffer();
            }
        }
    }
}
