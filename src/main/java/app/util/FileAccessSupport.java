/*
 * Opens a file input stream through AccessController.doPrivileged, so the open runs with this
 * code's own permissions.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.AccessController;
import java.security.PrivilegedActionException;

/** Opens a file for reading as a privileged action. */
public final class FileAccessSupport {
    public FileInputStream getFileInputStream(File file) throws FileNotFoundException {
        try {
            return (FileInputStream) AccessController.doPrivileged(new FileOpenAction3(this, file));
        } catch (PrivilegedActionException e) {
            // doPrivileged wraps the action's checked exception, so it is unwrapped and rethrown
            // as FileNotFoundException.
            throw (FileNotFoundException) e.getException();
        }
    }
}
