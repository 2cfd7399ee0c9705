package app.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a buffered {@link InputStream} on the source's file descriptor and hands it to a
 * parser, closing the stream afterwards.
 */
public class FileDescriptorReader implements CallFactory2 {

  public final ParcelFileDescriptorSource file;

  public final ArrayPool pool;

  public FileDescriptorReader(ParcelFileDescriptorSource file, ArrayPool pool) {
    this.file = file;
    this.pool = pool;
  }

  @Override
  public ParserResult newCall(ImageHeaderParser parser) throws IOException {
    InputStream is = null;
    try {
      is = new PooledBufferedInputStream(new FileInputStream(file.get().getFileDescriptor()), pool);
      return parser.parse(is);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          // Ignored
        }
      }
      file.get();
    }
  }
}
