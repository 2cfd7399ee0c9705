/*
 * Privileged action that opens a named resource as a stream through a chosen class loader, for use
 * with the security access APIs.
 */
package app.util;

import java.security.PrivilegedAction;

public class ResourceStreamAction4 implements PrivilegedAction {
    public final PrivilegedResourceAccess owner;

    public final ClassLoader loader;

    public final String resourceName;

    public ResourceStreamAction4(PrivilegedResourceAccess owner, ClassLoader loader, String resourceName) {
        this.owner = owner;
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        // A null loader means the system class loader is searched instead.
        return (this.loader == null) ?
                ClassLoader.getSystemResourceAsStream(this.resourceName) :
                this.loader.getResourceAsStream(this.resourceName);
    }
}
