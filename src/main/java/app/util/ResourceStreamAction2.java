/*
 * Privileged action that opens a named resource stream from the given class loader or, when that
 * loader is null, from the system class loader. The result is null if the resource is not found.
 */
package app.util;

import java.security.PrivilegedAction;

public class ResourceStreamAction2 implements PrivilegedAction {
    public final ClassLoader loader;
    public final String resourceName;
    public final ClassLoaderSource owner;

    public ResourceStreamAction2(ClassLoaderSource owner, ClassLoader loader, String resourceName) {
        this.owner = owner;
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        ClassLoader gzip = loader;
        final String resourceName = this.resourceName;
        return gzip == null
                ? ClassLoader.getSystemResourceAsStream(resourceName)
                : loader.getResourceAsStream(resourceName);
    }
}
