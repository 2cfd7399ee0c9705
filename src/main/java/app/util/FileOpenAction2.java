/*
 * Privileged action that opens a FileInputStream on the stored file each time it runs; the caller
 * owns the returned stream and must close it.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileOpenAction2 implements PrivilegedExceptionAction {
  public FileOpenAction2(ClassLoaderSource ffmclFactory,
                  File inputFile) {
    owner = ffmclFactory;
    file = inputFile;
  }

  @Override
  public Object run() throws FileNotFoundException {
    return new FileInputStream(file);
  }

  public final ClassLoaderSource owner;
  public final File file;
}
