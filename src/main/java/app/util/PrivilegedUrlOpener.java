/*
 * Privileged action that opens an input stream on the stored URL. The caller receives the stream
 * and must close it, and an IOException thrown while opening propagates.
 */
package app.util;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedExceptionAction;

public class PrivilegedUrlOpener implements PrivilegedExceptionAction {

    public final PrivilegedAccess3 resourceHelper;
    public final URL url;

    public PrivilegedUrlOpener(PrivilegedAccess3 resourceHelper, URL url) {
        this.resourceHelper = resourceHelper;
        this.url = url;
    }

    @Override
    public Object run() throws IOException {
        return url.openStream();
    }
}
