/*
 * Returns, when run, the InputStream for resourceName as a plain Object, since the raw
 * PrivilegedAction type is implemented. The ClassLoader methods give null when the resource cannot
 * be found.
 */
package app.util;

import java.security.PrivilegedAction;

/**
 * PrivilegedAction that opens a resource stream, using the system class loader when none is given.
 */
public class ResourceStreamAction5 implements PrivilegedAction {

    public final PrivilegedAccess2 context;

    public final ClassLoader classLoader;
    public final String resourceName;

    public ResourceStreamAction5(final PrivilegedAccess2 context,
            final ClassLoader classLoader, final String resourceName) {
        this.context = context;
        this.classLoader = classLoader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        if (classLoader == null) {
            return ClassLoader.getSystemResourceAsStream(resourceName);
        } else {
            // The given loader's own search rules apply, which for standard loaders consult the
            // parent first.
            return classLoader.getResourceAsStream(resourceName);
        }
    }
}
