package app.util;

import java.security.PrivilegedAction;

/**
 * A privileged action that returns the system class loader, or {@code null} if access to it is
 * denied.
 */
public class SystemClassLoaderAction3 implements PrivilegedAction {
  public final PrivilegedAccess delegate;

  public SystemClassLoaderAction3(PrivilegedAccess initialLoader) {
    this.delegate = initialLoader;
  }

  @Override
  public Object run() {
    try {
      return ClassLoader.getSystemClassLoader();
    } catch (SecurityException e) {
      return null;
    }
  }
}
