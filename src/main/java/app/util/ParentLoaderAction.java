/*
 * Privileged action that returns the given class loader's parent. It returns null when reading the
 * parent throws SecurityException or when the loader reports itself as its own parent.
 */
package app.util;

import java.security.PrivilegedAction;

public class ParentLoaderAction implements PrivilegedAction {

    public final LoaderHolder holder;

    public ParentLoaderAction(
            LoaderHolder holder, java.lang.ClassLoader loader) {
        this.holder = holder;
        this.loader = loader;
    }

    @Override
    public Object run() {
        ClassLoader parent = null;
        try {
            parent = loader.getParent();
        } catch (SecurityException se) {
            return null;
        }
        if (parent == loader) {
            return null;
        }
        return parent;
    }

    public final java.lang.ClassLoader loader;
}
