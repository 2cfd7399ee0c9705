package app.util;

import java.security.AccessController;

/** Looks up the thread's context class loader as a privileged action. */
public final class LoaderContext {
    public ClassLoader getContextClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction4(this));
    }
}
