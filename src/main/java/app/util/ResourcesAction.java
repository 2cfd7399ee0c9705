/*
 * A privileged action that finds every resource with the given name and returns the enumeration of
 * their URLs. The owner field is kept but run never uses it.
 */
package app.util;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

public class ResourcesAction implements PrivilegedExceptionAction {
    public final PrivilegedResourceAccess owner;
    public final ClassLoader loader;
    public final String resourceName;

    public ResourcesAction(PrivilegedResourceAccess owner, ClassLoader loader, String resourceName) {
        this.owner = owner;
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() throws IOException {
        // When the loader is null, the lookup goes through the system class loader instead.
        return this.loader == null ? ClassLoader.getSystemResources(this.resourceName) : this.loader.getResources(this.resourceName);
    }
}
