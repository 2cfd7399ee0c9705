package app.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;

/** The URLs of the entries of a search path (entries split by the path separator). */
public class UrlsFromPathAction implements PrivilegedAction {
    public final String path;

    public UrlsFromPathAction(String path) {
        this.path = path;
    }

    @Override
    public Object run() {
        List<URL> urls = new ArrayList<URL>();
        if (path != null) {
            for (String entry : path.split(File.pathSeparator)) {
                if (entry.isEmpty()) {
                    continue;
                }
                try {
                    urls.add(new File(entry).toURI().toURL());
                } catch (MalformedURLException e) {
                    // an entry that is no file name is left out
                }
            }
        }
        return urls.toArray(new URL[0]);
    }
}
