package app.util;

import java.security.PrivilegedAction;

/** Finds a resource with a class loader, or with the system loader when none is given. */
public class ResourceUrlAction implements PrivilegedAction {
    public final PrivilegedResourceAccess owner;
    public final ClassLoader loader;
    public final String path;

    public ResourceUrlAction(PrivilegedResourceAccess owner, ClassLoader loader, String path) {
        this.owner = owner;
        this.loader = loader;
        this.path = path;
    }

    @Override
    public Object run() {
        return loader == null ? ClassLoader.getSystemResource(path) : loader.getResource(path);
    }
}
