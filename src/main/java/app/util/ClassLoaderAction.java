/*
 * A PrivilegedAction that returns the class loader of the class it was built with, for use with
 * AccessController.doPrivileged.
 */
package app.util;

import java.security.PrivilegedAction;

public class ClassLoaderAction implements PrivilegedAction {
    public final Class clazz;

    public ClassLoaderAction(Class clazz) {
        this.clazz = clazz;
    }

    @Override // java.security.PrivilegedAction
    public Object run() {
        return this.clazz.getClassLoader();
    }
}
