/*
 * Privileged action that returns the current thread's context class loader, or null when reading
 * it throws SecurityException.
 */
package app.util;

import java.security.PrivilegedAction;

public final class ContextClassLoaderAction7 implements PrivilegedAction {

    @Override
    public Object run() {
        try {
            return Thread.currentThread().getContextClassLoader();
        } catch (SecurityException e) {
            return null;
        }
    }
}
