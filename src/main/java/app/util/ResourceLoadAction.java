package app.util;

import java.io.InputStream;
import java.security.PrivilegedAction;

/**
 * PrivilegedAction for loading resources, either from the given class
 * loader or, when there is none, from the system class loader.
 */
public class ResourceLoadAction
        implements PrivilegedAction {

    public final ResourceOwner owner;
    public final ClassLoader classLoader;
    public final String resourceName;

    public ResourceLoadAction(
            ResourceOwner owner, ClassLoader classLoader, String resourceName) {

        this.owner = owner;
        this.classLoader = classLoader;
        this.resourceName = resourceName;
    }

    /**
     * Loads the resource.
     *
     * @return The located resource input stream or <code>null</code>.
     */
    @Override
    public Object run() {

        final InputStream input;
        if (classLoader == null) {
            input = ClassLoader.getSystemResourceAsStream(resourceName);
        } else {
            input = classLoader.getResourceAsStream(resourceName);
        }

        return input;
    }
}
