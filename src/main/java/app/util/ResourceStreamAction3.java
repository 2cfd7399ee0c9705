package app.util;

import java.security.PrivilegedAction;

/**
* A PrivilegedAction that returns the resource as a stream from the provided loader, or from the
* system loader when none is given.
*/
public class ResourceStreamAction3 implements PrivilegedAction {

    public final ResourceOwner owner;
    public final ClassLoader classLoader;
    public final String resourceName;

    public ResourceStreamAction3(ResourceOwner owner, ClassLoader classLoader, String resourceName) {
        this.owner = owner;
        this.classLoader = classLoader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        return classLoader == null
                ?
                ClassLoader.getSystemResourceAsStream(resourceName)
                : classLoader.getResourceAsStream(resourceName);
    }
}
