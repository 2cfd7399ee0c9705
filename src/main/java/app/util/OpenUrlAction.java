/*
 * run opens the URL's stream and returns it to the caller, who must close it; IOException passes
 * through.
 */
package app.util;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedExceptionAction;

/** Opens a URL for reading. */
public class OpenUrlAction implements PrivilegedExceptionAction {
    public final URL url;

    public OpenUrlAction(URL url) {
        this.url = url;
    }

    @Override
    public Object run() throws IOException {
        return url.openStream();
    }
}
