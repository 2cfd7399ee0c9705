package app.util;

import java.nio.ByteBuffer;

/** Loads a byte array model as a {@link ByteBuffer}; the bytes are their own key. */
public class ByteArrayDataLoader<Data> implements ModelLoader<byte[], ByteBuffer> {
    public final ByteBufferConverter converter;

    public ByteArrayDataLoader(ByteBufferConverter converter) {
        this.converter = converter;
    }

    @Override
    public LoaderEntry<ByteBuffer> buildLoadData(byte[] model, int width, int height, Options options) {
        return new LoaderEntry<>(new UriFetcher(model), new ConstantSource<>(converter.convert(model)));
    }

    @Override
    public boolean handles(byte[] model) {
        return true;
    }
}
