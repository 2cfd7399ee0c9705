/*
 * A PrivilegedAction that returns the current thread's context class loader. It returns null when
 * a SecurityException blocks the lookup.
 */
package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction implements PrivilegedAction {

  public final Object owner;

  public ContextClassLoaderAction() {
    this(null);
  }

  public ContextClassLoaderAction(final Object owner) {
    this.owner = owner;
  }

  @Override
  public Object run() {
    ClassLoader loader = null;
    try {
      // A SecurityException is swallowed, so callers must handle a null result instead of
      // catching.
      loader = Thread.currentThread().getContextClassLoader();
    } catch (final SecurityException e) {
    }
    return loader;
  }
}
