/*
 * PrivilegedAction that returns the current thread's context class loader, or null when reading it
 * throws SecurityException.
 */
package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction6 implements PrivilegedAction {
    public final PrivilegedAccess3 owner;

    public ContextClassLoaderAction6(PrivilegedAccess3 owner) {
        this.owner = owner;
    }

    @Override
    public Object run() {
        ClassLoader classLoader = null;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
        } catch (SecurityException ignored) {
        }
        return classLoader;
    }
}
