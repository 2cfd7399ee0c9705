package app.util;

import java.security.PrivilegedAction;

/** Opens a resource with a class loader, or with the system loader when none is given. */
public class ResourceStreamAction implements PrivilegedAction {
    /** The privileged-access helper that runs this action. */
    public final Object owner;
    public final ClassLoader loader;
    public final String name;

    public ResourceStreamAction(Object owner, ClassLoader loader, String name) {
        this.owner = owner;
        this.loader = loader;
        this.name = name;
    }

    @Override
    public Object run() {
        return loader == null ? ClassLoader.getSystemResourceAsStream(name) : loader.getResourceAsStream(name);
    }
}
