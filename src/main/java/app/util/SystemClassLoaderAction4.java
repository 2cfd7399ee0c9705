/*
 * A PrivilegedAction whose run returns the system class loader, or null when a SecurityException
 * denies access.
 */
package app.util;

import java.security.PrivilegedAction;

public class SystemClassLoaderAction4 implements PrivilegedAction {
    public final ClassLoaderOwner owner;

    public SystemClassLoaderAction4(ClassLoaderOwner owner) { this.owner = owner; }

    @Override
    public Object run() {
        ClassLoader systemDotClassLoader = null;
        try {
            systemDotClassLoader = ClassLoader.getSystemClassLoader();
        } catch (SecurityException ignored) {
            // Access denied: fall back to null.
        }
        // Callers must handle the null that results when access is denied.
        return systemDotClassLoader;
    }
}
