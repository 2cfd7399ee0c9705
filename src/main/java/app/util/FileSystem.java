/*
 * Abstraction over file operations: deleting, checking existence and length, creating directories,
 * moving, and opening streams and writers. The shared default instance is reached through
 * INSTANCE, a NullFileSystem.
 */
package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSystem {
  void deleteFile(File file) throws IOException;
  boolean exists(File file);
  long fileLength(File file);
  void makeDirectories(File file) throws IOException;
  void moveFile(File src, File dest) throws IOException;
  Sink openAppendingWriter(File file) throws FileNotFoundException;
  InnerStream openStream(File file) throws FileNotFoundException;

  /** {@link #openStream} under the name the disk cache's entries call. */
  default InnerStream source(File file) throws FileNotFoundException {
    // Pure delegation, so an implementation that overrides openStream changes what source returns
    // as well.
    return openStream(file);
  }
  Sink openWriter(File file) throws FileNotFoundException;

  /** Default FileSystem instance. */
  FileSystem INSTANCE = new NullFileSystem();
}
