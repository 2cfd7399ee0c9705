/*
 * Privileged action that returns the current thread's context class loader.
 */
package app.util;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction9 implements PrivilegedAction {
   public final ClassLoaderSource owner;

   public ContextClassLoaderAction9(ClassLoaderSource owner) {
      this.owner = owner;
   }

   @Override
   public Object run() {
      ClassLoader fallback = null;

      // A SecurityException from reading the loader is swallowed and null is returned instead, so
      // callers must handle a null loader.
      try {
         ClassLoader loader = Thread.currentThread().getContextClassLoader();
         return loader;
      } catch (SecurityException e) {
         return fallback;
      }
   }
}
