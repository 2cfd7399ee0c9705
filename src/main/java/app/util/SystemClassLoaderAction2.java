/*
 * Privileged action returning the system class loader, or null when a SecurityException denies
 * access.
 */
package app.util;

import java.security.PrivilegedAction;

public class SystemClassLoaderAction2 implements PrivilegedAction {
    public final ClassLoaderSource owner;

    public SystemClassLoaderAction2(ClassLoaderSource classLoaderSource) {
        this.owner = classLoaderSource;
    }

    @Override
    public Object run() {
        try {
            return ClassLoader.getSystemClassLoader();
        } catch (SecurityException e) {
            return null;
        }
    }
}
