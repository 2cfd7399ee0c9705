/*
 * Serves as a single shared instance that runs each file, system property and class loader lookup
 * inside AccessController.doPrivileged. Each call passes a small action object, which receives
 * this instance along with any file, loader or name. The result is cast back to the type the
 * caller expects, and the boxed Long and Boolean results are unboxed on return.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;

public final class PrivilegedAccess2 {
    public static final PrivilegedAccess2 INSTANCE = new PrivilegedAccess2();

    public static PrivilegedAccess2 getInstance() {
        return INSTANCE;
    }

    public ClassLoader wrapClassLoader(ClassLoader classLoader) {
        return AccessController.doPrivileged(new ClassLoaderWrapAction(this, classLoader));
    }

    public long lastModifiedPriv(File file) {
        return (Long) AccessController.doPrivileged(new FileLastModifiedAction(this, file));
    }

    public String getPropertyPriv(String key) {
        return AccessController.doPrivileged(new PropertyAction(this, key));
    }

    public InputStream getResourceStreamPriv(ClassLoader classLoader, String name) {
        return (InputStream) AccessController.doPrivileged(new ResourceStreamAction5(this, classLoader, name));
    }

    public ClassLoader getContextClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction(this));
    }

    public boolean existsPriv(File file) {
        return (Boolean) AccessController.doPrivileged(new FileExistsAction5(this, file));
    }

    /**
     * The action may throw a checked exception, so doPrivileged wraps it in
     * PrivilegedActionException. This method unwraps the cause and rethrows it as a
     * FileNotFoundException.
     */
    public FileInputStream openInputStreamPriv(File file) throws FileNotFoundException {
        try {
            return (FileInputStream) AccessController.doPrivileged(new FileInputStreamAction2(this, file));
        } catch (PrivilegedActionException ex) {
            throw (FileNotFoundException) ex.getException();
        }
    }

    public ClassLoader getSystemClassLoaderPriv() {
        // Unlike the other methods, this action is built without a reference to this instance.
        return (ClassLoader) AccessController.doPrivileged(new SystemClassLoaderAction());
    }
}
