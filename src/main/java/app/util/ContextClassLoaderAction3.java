/*
 * Privileged action returning the current thread's context class loader, or null if reading it
 * throws SecurityException.
 */
package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction3
	implements PrivilegedAction {
  public ContextClassLoaderAction3() {
  }

	@Override public Object run() {
    ClassLoader cl = null;
    try {
      cl = Thread.currentThread().
		  getContextClassLoader();
    } catch (SecurityException se) {}
    return cl;
  }
}
