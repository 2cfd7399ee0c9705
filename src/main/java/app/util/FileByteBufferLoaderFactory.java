/*
 * Model loader that turns a File into ByteBuffer load data, pairing a UriFetcher and a
 * FileByteBufferFetcher built on the same file.
 */
package app.util;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Factory for loading {@link java.nio.ByteBuffer ByteBuffers} from {@link File Files}.
 */
public class FileByteBufferLoaderFactory implements ModelLoader<File, ByteBuffer> {

  public static final String KEY;

  static {
    KEY = ConstantDecoder.decode("",
        (short) (SaltKey.value() ^ (0x2a66474a ^ 0x2adfbdb1 ^ 0xff463ff9)));
  }

  @Override
  public LoaderEntry<ByteBuffer> buildLoadData(File model, int width, int height, Options options) {
    return new LoaderEntry<>(new UriFetcher(model), new FileByteBufferFetcher(model));
  }

  @Override
  public boolean handles(File model) {
    // Accepts every File, so this loader never declines a file model.
    return true;
  }
}
