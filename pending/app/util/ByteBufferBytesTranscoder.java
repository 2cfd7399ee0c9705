package app.util;

public class ByteBufferBytesTranscoder implements BitmapTranscoder<AnimatedImage, byte[]> {
    @Override
    public Recyclable<byte[]> transcode(Recyclable<AnimatedImage> toTranscode, DecodeOptions options) {
        return new ByteArrayRecyclable(BufferIo.toByteArray(toTranscode.get().getBuffer()));
    }
}
