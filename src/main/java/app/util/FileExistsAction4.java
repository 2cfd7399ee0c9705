/*
 * PrivilegedAction that checks whether the wrapped file exists when run and returns the answer
 * boxed as a Boolean, which fits the raw Object return.
 */
package app.util;

import java.io.File;
import java.security.PrivilegedAction;

public class FileExistsAction4 implements PrivilegedAction {

   public final ClassLoaderSource holder;
   public final File file;

   public FileExistsAction4(ClassLoaderSource holder, File file) {
      this.holder = holder;
      this.file = file;
   }

   @Override
   public Object run() {
      return new Boolean(file.exists());
   }
}
