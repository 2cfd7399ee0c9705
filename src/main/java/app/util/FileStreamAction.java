/*
 * Opens a FileInputStream when run; a missing or unreadable file throws FileNotFoundException,
 * which AccessController.doPrivileged hands back wrapped in a PrivilegedActionException.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

/** Opens a file for reading. */
public class FileStreamAction implements PrivilegedExceptionAction {
    public final PrivilegedAccess3 owner;
    public final File file;

    public FileStreamAction(PrivilegedAccess3 owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Object run() throws FileNotFoundException {
        return new FileInputStream(file);
    }
}
