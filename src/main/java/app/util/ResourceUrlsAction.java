package app.util;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/** Finds every resource of a name a class loader sees (none when they can't be listed). */
public class ResourceUrlsAction implements PrivilegedAction {
    public final ClassLoader loader;
    public final String name;

    public ResourceUrlsAction(ClassLoader loader, String name) {
        this.loader = loader;
        this.name = name;
    }

    @Override
    public Object run() {
        List<URL> urls = new ArrayList<URL>();
        try {
            Enumeration<URL> found = loader == null ? ClassLoader.getSystemResources(name) : loader.getResources(name);
            while (found.hasMoreElements()) {
                urls.add(found.nextElement());
            }
        } catch (IOException e) {
            // nothing can be listed: no resources
        }
        return urls.toArray(new URL[0]);
    }
}
