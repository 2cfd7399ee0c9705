/*
 * Wraps a file's last-modified time in a PrivilegedAction so it can be read inside a privileged
 * block.
 */
package app.util;

import java.io.File;
import java.security.PrivilegedAction;

public class FileLastModifiedAction implements PrivilegedAction {
    public final PrivilegedAccess2 owner;
    public final File file;

    public FileLastModifiedAction(PrivilegedAccess2 privilegedAccess2, File file) {
        this.owner = privilegedAccess2;
        this.file = file;
    }

    @Override
    public Object run() {
        // Boxed as a Long because PrivilegedAction.run must return an Object. File.lastModified
        // yields 0 when the time cannot be read.
        return new Long(this.file.lastModified());
    }
}
