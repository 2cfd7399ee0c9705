package app.util;

import java.security.PrivilegedAction;

/** An action to retrieve the SystemClassLoader. */
public class SystemClassLoaderAction implements PrivilegedAction {

  @Override
  public Object run() {
    return ClassLoader.getSystemClassLoader();
  }
}
