/*
 * Privileged action that returns the current thread's context class loader, or null when reading
 * it throws SecurityException.
 */
package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction2 implements PrivilegedAction {

    public final PrivilegedAccess owner;

    public ContextClassLoaderAction2(PrivilegedAccess owner) {
        this.owner = owner;
    }

    @Override
    public Object run() {
        ClassLoader foundClassLoader;

        // Can be security sensitive on some systems
        try {
            foundClassLoader = Thread.currentThread().getContextClassLoader();
        } catch (SecurityException ex) {
            // A null result tells the caller the loader could not be read, instead of letting the
            // exception escape the action.
            foundClassLoader = null;
        }
        return foundClassLoader;
    }
}
