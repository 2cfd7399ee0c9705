/*
 * Gives a file's length in bytes as a boxed Long, for use with AccessController.doPrivileged;
 * File.length returns 0 when the file does not exist.
 */
package app.util;

import java.io.File;
import java.security.PrivilegedAction;

/** Reads the length of a file. */
public class FileLengthAction implements PrivilegedAction {
    public final PrivilegedAccess owner;
    public final File file;

    public FileLengthAction(PrivilegedAccess owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Object run() {
        return Long.valueOf(file.length());
    }
}
