package app.util;

import java.security.AccessController;

/** Looks up the system class loader as a privileged action. */
public final class ClassLoaderOwner {
    public ClassLoader getSystemClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new SystemClassLoaderAction4(this));
    }
}
