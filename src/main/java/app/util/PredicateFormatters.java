package app.util;

import java.security.AccessController;

/** Looks up the system class loader as a privileged action. */
public final class PredicateFormatters {
    public ClassLoader getSystemClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new SystemClassLoaderAction5(this));
    }
}
