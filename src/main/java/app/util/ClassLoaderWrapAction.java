package app.util;

import java.security.PrivilegedAction;

/** Looks up the parent of a class loader (null when there is none or it can't be read). */
public class ClassLoaderWrapAction implements PrivilegedAction<ClassLoader> {
    public final PrivilegedAccess2 owner;
    public final ClassLoader loader;

    public ClassLoaderWrapAction(PrivilegedAccess2 owner, ClassLoader loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public ClassLoader run() {
        try {
            ClassLoader parent = loader.getParent();
            return parent == loader ? null : parent;
        } catch (SecurityException e) {
            return null;
        }
    }
}
