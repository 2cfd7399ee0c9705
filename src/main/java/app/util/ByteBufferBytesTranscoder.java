/*
 * Turns an animated image resource into a byte-array resource by copying the bytes of the image's
 * buffer into a new ByteArrayResource.
 */
package app.util;

public class ByteBufferBytesTranscoder implements BitmapTranscoder<AnimatedImage, byte[]> {
    @Override
    public Recyclable<byte[]> transform(Recyclable<AnimatedImage> toTranscode, Options options) {
        return new ByteArrayResource(BufferIo.toByteArray(toTranscode.get().getBuffer()));
    }
}
