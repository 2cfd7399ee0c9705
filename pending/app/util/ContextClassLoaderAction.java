package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction implements PrivilegedAction {

  public final Owner owner;

  public ContextClassLoaderAction(final Owner owner) {
    this.owner = owner;
  }

  @Override
  public Object run() {
    ClassLoader loader = null;
    try {
      loader = Thread.currentThread().getContextClassLoader();
    } catch (final SecurityException e) {
    }
    return loader;
  }
}
