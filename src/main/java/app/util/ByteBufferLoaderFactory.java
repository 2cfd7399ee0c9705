/*
 * resolve builds a new byte-array loader with ByteBuffer output on every call, using a converter
 * tied to this factory; reset does nothing.
 */
package app.util;

import java.nio.ByteBuffer;

public class ByteBufferLoaderFactory implements Resolver4<byte[], ByteBuffer> {
    @Override
    public ModelLoader<byte[], ByteBuffer> resolve(RegistryHandle registryHandle) {
        return new ByteArrayDataLoader<>(new ByteBufferConverter(this));
    }

    @Override
    public void reset() {
    }
}
