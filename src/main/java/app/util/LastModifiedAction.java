/*
 * A PrivilegedAction that returns a file's last-modified time boxed as a Long, which is 0 when
 * File.lastModified finds no file or hits an I/O error; the owner is stored but run does not use
 * it.
 */
package app.util;

import java.io.File;
import java.security.PrivilegedAction;

public class LastModifiedAction implements PrivilegedAction {
  public final FileOwner owner;
  
  public final File file;
  
  public LastModifiedAction(FileOwner owner, File file) { this.owner = owner;
    this.file = file; }
  @Override
  public Object run() { return new Long(this.file.lastModified()); }
}
