/*
 * Runs look-ups of class loaders, system properties, resources, file existence, modification times
 * and file opening through AccessController.doPrivileged, each through its own action object that
 * receives this instance. doPrivileged returns an Object, so each result is cast to the expected
 * type, and the Boolean and Long results are unboxed. Only the file-open action can throw a
 * checked exception, so only that method catches PrivilegedActionException.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;

/** Runs class-loader, file and property look-ups as privileged actions. */
public final class ClassLoaderSource {
    public ClassLoader getContextClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction9(this));
    }

    public ClassLoader getSystemClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new SystemClassLoaderAction2(this));
    }

    public String getSystemProperty(String propertyName) {
        return (String) AccessController.doPrivileged(new SystemPropertyAction4(this, propertyName));
    }

    public InputStream getResourceAsStream(ClassLoader loader, String resourceName) {
        return (InputStream) AccessController.doPrivileged(new ResourceStreamAction2(this, loader, resourceName));
    }

    public boolean getFileExists(File file) {
        return ((Boolean) AccessController.doPrivileged(new FileExistsAction4(this, file))).booleanValue();
    }

    public long getLastModified(File file) {
        return ((Long) AccessController.doPrivileged(new LastModifiedAction2(this, file))).longValue();
    }

    public FileInputStream getFileInputStream(File file) throws FileNotFoundException {
        try {
            return (FileInputStream) AccessController.doPrivileged(new FileOpenAction2(this, file));
        } catch (PrivilegedActionException e) {
            // Unwraps the cause so that callers get the FileNotFoundException itself rather than
            // the privileged-action wrapper.
            throw (FileNotFoundException) e.getException();
        }
    }
}
