/*
 * Opens the URL's stream as a privileged action and lets any IOException leave run, where
 * AccessController.doPrivileged would wrap it in a PrivilegedActionException.
 */
package app.util;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedExceptionAction;

public class StreamOpenAction implements PrivilegedExceptionAction {
  public final PrivilegedResourceAccess loader;
  public final URL url;

  public StreamOpenAction(PrivilegedResourceAccess loader, URL url) {
    this.loader = loader;
    this.url = url;
  }

  @Override
  public Object run() throws IOException {
    return url.openStream();
  }
}
