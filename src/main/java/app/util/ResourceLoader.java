/*
 * Opens class-loader resources and files inside AccessController.doPrivileged.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;

/** Opens resources and files as privileged actions. */
public final class ResourceLoader {
    public InputStream getResourceAsStream(ClassLoader classLoader, String name) {
        return (InputStream) AccessController.doPrivileged(new ResourceStreamAction7(this, classLoader, name));
    }

    public FileInputStream getFileInputStream(File file) throws FileNotFoundException {
        try {
            return (FileInputStream) AccessController.doPrivileged(new FileOpenAction(this, file));
        } catch (PrivilegedActionException e) {
            // Catching PrivilegedActionException means doPrivileged runs FileOpenAction as an
            // action that may throw a checked exception, and it wraps that exception. The cast
            // unwraps it so callers get the FileNotFoundException itself.
            throw (FileNotFoundException) e.getException();
        }
    }
}
