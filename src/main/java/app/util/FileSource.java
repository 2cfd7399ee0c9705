/*
 * Exposes one File as a StorageEntry. Each open call creates a new FileInputStream or
 * FileOutputStream on that file. The path comes from the set PathResolver, or from the default
 * resolver while none is set.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A {@link StorageEntry} backed by a file.
 *
 */
public class FileSource implements StorageEntry {
  //region Fields
  public PathResolver pathResolver = null;
  public File file;
  //endregion Fields

  //region Constructors
  public FileSource(File file) {
    this.file = file;
  }

  public FileSource(String filename) {
    this(new File(filename));
  }
  //endregion Constructors

  //region StorageEntry
  @Override
  public InputStream openInputStream() throws IOException {
    return new FileInputStream(file);
  }

  @Override
  public OutputStream openOutputStream() throws IOException {
    // This FileOutputStream constructor truncates an existing file rather than appending to it.
    return new FileOutputStream(file);
  }

  @Override
  public String getPath() {
    // The resolver is checked on each call, so passing null to setPathResolver switches back to
    // the default.
    return pathResolver==null ? PathResolver.getDefault().resolvePath(file) : pathResolver.resolvePath(file);
  }

  @Override
  public String getName() {
    return file.getName();
  }
  //endregion

  //region Accessors
  public File getFile() {
    return file;
  }

  public void setPathResolver(PathResolver pathResolver) {
    this.pathResolver = pathResolver;
  }
  //endregion Accessors
}
