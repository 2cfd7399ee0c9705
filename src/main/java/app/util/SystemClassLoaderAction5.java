/*
 * Privileged action that returns the system class loader, or null when a SecurityException denies
 * access; run never touches the stored formatter object.
 */
package app.util;

import java.security.PrivilegedAction;

public class SystemClassLoaderAction5 implements PrivilegedAction {
    public final PredicateFormatters predicateFormatters;

    public SystemClassLoaderAction5(PredicateFormatters predicateFormatters) {
        this.predicateFormatters = predicateFormatters;
    }

    @Override
    public Object run() {
        ClassLoader systemClassLoader = null;
        try {
            systemClassLoader = ClassLoader.getSystemClassLoader();
        } catch (SecurityException e) { /* No permission to obtain system classloader. */ }

        return systemClassLoader;
    }
}
