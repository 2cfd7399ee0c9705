/*
 * Single shared instance that runs each file, resource, class-loader and system-property lookup
 * inside AccessController.doPrivileged, so the lookup uses this code's permissions instead of its
 * callers'. Each method hands itself and its arguments to a dedicated action object, then casts or
 * unboxes the returned Object to the declared type.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;

public final class PrivilegedAccess implements LoaderHolder {
    public static final PrivilegedAccess INSTANCE = new PrivilegedAccess();

    public static PrivilegedAccess getInstance() {
        return INSTANCE;
    }

    public boolean isFileReadable(final File file) {
        return ((Boolean) AccessController.doPrivileged(new FileExistsAction2(this, file))).booleanValue();
    }

    public InputStream getResourceAsStream(final ClassLoader classLoader, final String name) {
        return (InputStream) AccessController.doPrivileged(new ResourceStreamAction(this, classLoader, name));
    }

    public ClassLoader getContextClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction2(this));
    }

    public long getFileLength(final File file) {
        return ((Long) AccessController.doPrivileged(new FileLengthAction(this, file))).longValue();
    }

    public String getSystemProperty(final String key) {
        return (String) AccessController.doPrivileged(new SystemPropertyAction(this, key));
    }

    public ClassLoader getSystemClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new SystemClassLoaderAction3(this));
    }

    public FileInputStream openFileInput(final File file) throws FileNotFoundException {
        try {
            // A checked failure inside the action arrives wrapped in PrivilegedActionException,
            // and its cause is rethrown as a FileNotFoundException.
            return (FileInputStream) AccessController.doPrivileged(new FileInputStreamAction(this, file));
        } catch (PrivilegedActionException e) {
            throw ((FileNotFoundException) e.getException());
        }
    }

    public ClassLoader getParentLoader(final ClassLoader classLoader) {
        return (ClassLoader) AccessController.doPrivileged(new ParentLoaderAction(this, classLoader));
    }
}
