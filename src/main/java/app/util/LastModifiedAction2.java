/*
 * PrivilegedAction that returns the file's last-modified time boxed as a Long. File.lastModified
 * gives 0 for a missing file or an I/O error.
 */
package app.util;

import java.io.File;
import java.security.PrivilegedAction;

public class LastModifiedAction2 implements PrivilegedAction {
    public final File file;
    public final ClassLoaderSource owner;

    public LastModifiedAction2(ClassLoaderSource owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Object run() {
        return new Long(this.file.lastModified());
    }
}
