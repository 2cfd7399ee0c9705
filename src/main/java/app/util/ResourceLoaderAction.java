/*
 * Privileged action that opens a named resource as a stream. It uses the given class loader or,
 * when that is null, the system class loader.
 */
package app.util;

import java.security.PrivilegedAction;

public class ResourceLoaderAction implements PrivilegedAction {
  public final ClassLoader classLoader;
  public final ResourceProvider owner;
  public final String resourceName;

  public ResourceLoaderAction(ResourceProvider obj, ClassLoader classLoader, String str) {
    this.owner = obj;
    this.classLoader = classLoader;
    this.resourceName = str;
  }

  @Override
  public Object run() {
    if (this.classLoader == null) {
      return ClassLoader.getSystemResourceAsStream(this.resourceName);
    }
    return this.classLoader.getResourceAsStream(this.resourceName);
  }
}
