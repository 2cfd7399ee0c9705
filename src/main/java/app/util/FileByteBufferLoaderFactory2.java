package app.util;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Produces loaders from {@link File} models to {@link ByteBuffer} data.
 */
public class FileByteBufferLoaderFactory2 implements Resolver4<File, ByteBuffer> {

  @Override
  public ModelLoader<File, ByteBuffer> resolve(RegistryHandle multiFactory) {
    return new FileByteBufferLoaderFactory();
  }

  @Override
  public void reset() {
    // Do nothing.
  }
}
