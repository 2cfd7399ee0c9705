package app.util;

import java.security.PrivilegedAction;

/** Opens a resource stream from the given class loader, or from the system loader when it is null. */
public class ResourceStreamAction7 implements PrivilegedAction {
    public final ResourceLoader owner;
    public final ClassLoader loader;
    public final String resourceName;

    public ResourceStreamAction7(ResourceLoader owner, ClassLoader classLoader, String str) {
        this.owner = owner;
        this.loader = classLoader;
        this.resourceName = str;
    }

    @Override
    public Object run() {
        ClassLoader classLoader = this.loader;
        return classLoader == null ? ClassLoader.getSystemResourceAsStream(this.resourceName) : classLoader.getResourceAsStream(this.resourceName);
    }
}
