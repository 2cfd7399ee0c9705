package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The storage backing a path, read and written through streams.
 */
public interface StorageEntry {
  /**
   * Retrieves the storage path used for this entry.
   */
  String getPath();

  /**
   * Name of the stored object.
   */
  String getName();

  /**
   * Opens an input stream for this stored object.
   *
   * @throws IOException If the object could not be opened or otherwise read from.
   */
  InputStream openInputStream() throws IOException;

  /**
   * Opens an output stream to write contents into the store.
   *
   * @throws IOException If the stream could not be opened.
   */
  OutputStream openOutputStream() throws IOException;
}
