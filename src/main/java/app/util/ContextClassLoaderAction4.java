/*
 * Returns the current thread's context class loader when run as a PrivilegedAction, or null if
 * reading it throws SecurityException.
 */
package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction4 implements PrivilegedAction {
    public final LoaderContext owner;
    public ContextClassLoaderAction4(LoaderContext owner) { super();
        this.owner = owner;
    }

    @Override
    public Object run() {
        ClassLoader classLoader = null;
        try {
            classLoader = Thread.currentThread().getContextClassLoader();
        } catch (SecurityException e) {}
        return classLoader;
    }
}
