package app.util;

import java.security.AccessController;

/** Looks up the parent of a class loader as a privileged action. */
public final class LoaderHolder {
    public ClassLoader getParentClassLoader(ClassLoader loader) {
        return (ClassLoader) AccessController.doPrivileged(new ParentLoaderAction(this, loader));
    }
}
