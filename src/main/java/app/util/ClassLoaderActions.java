/*
 * Static helpers that each run one small action object through AccessController.doPrivileged and
 * cast its Object result to the declared return type. They cover class loader lookup, resource and
 * URL listing, and opening streams.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;

public class ClassLoaderActions {
    public static ClassLoader getDefaultClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction7());
    }

    public static InputStream openResource(Class context, String name) throws IOException {
        try {
            return (InputStream) AccessController.doPrivileged(new OpenResourceAction(context, name));
        }
        catch(PrivilegedActionException e) {
            // The action's checked exception is unwrapped and cast to IOException. An action that
            // throws any other checked exception would surface here as ClassCastException.
            throw (IOException)e.getException();
        }
    }

    public static URL[] getResourceUrls(ClassLoader loader, String name) {
        return (URL[]) AccessController.doPrivileged(new ResourceUrlsAction(loader, name));
    }

    public static URL[] getUrlsFromPath(String path) {
        return (URL[]) AccessController.doPrivileged(new UrlsFromPathAction(path));
    }

    public static InputStream openUrlStream(URL url) throws IOException {
        try {
            return (InputStream) AccessController.doPrivileged(new OpenUrlAction(url));
        }
        catch(PrivilegedActionException e) {
            // Same unwrapping rule as openResource.
            throw (IOException)e.getException();
        }
    }
}
