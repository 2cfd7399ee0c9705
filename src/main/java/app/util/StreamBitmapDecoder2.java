/*
 * Decodes an InputStream into a bitmap. It reads the whole stream into a ByteBuffer, wraps that as
 * an ImageDecoder source, and hands it to BitmapDecoder2 with the requested size and options.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
    public final BitmapDecoder2 bitmapDecoder;

    public StreamBitmapDecoder2() {
        this.bitmapDecoder = new BitmapDecoder2();
    }

    @Override
    public Recyclable<Bitmap> decode(InputStream stream, int width, int height, Options options) throws IOException {
        ImageDecoder.Source createSource = ImageDecoder.createSource(BufferIo.readToByteBuffer(stream));
        return this.bitmapDecoder.decode(createSource, width, height, options);
    }

    @Override
    public boolean handles(InputStream stream, Options options) throws IOException {
        // Accepts every stream without inspecting it, so bad or unsupported data shows up only
        // when decode runs.
        return true;
    }
}
