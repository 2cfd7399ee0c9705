package app.util;

import java.io.InputStream;
import java.security.AccessController;

/** Opens a system resource as a privileged action. */
public final class ResourceProvider {
    public InputStream getResourceAsStream(ClassLoader classLoader, String name) {
        return (InputStream) AccessController.doPrivileged(new ResourceLoaderAction(this, classLoader, name));
    }
}
