/*
 * PrivilegedAction that opens a named resource as an InputStream. It reads from the given class
 * loader, or from the system class loader when that loader is null, which suits a call through
 * AccessController.doPrivileged.
 */
package app.util;

import java.security.PrivilegedAction;

public class ResourceStreamAction6 implements PrivilegedAction {
    public final ClassLoader classLoader;
    public final ResourceOwner owner;
    public final String resourceName;

    public ResourceStreamAction6(ResourceOwner owner, ClassLoader classLoader, String resourceName) {
        this.owner = owner;
        this.classLoader = classLoader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        if (classLoader == null) {
            // With a null loader the system class loader is searched; in either branch a missing
            // resource returns null rather than throwing.
            return ClassLoader.getSystemResourceAsStream(resourceName);
        } else {
            return classLoader.getResourceAsStream(resourceName);
        }
    }
}
