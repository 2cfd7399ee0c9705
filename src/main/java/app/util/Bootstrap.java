/*
 * Offers a static init entry point whose body is empty, so calling it has no effect.
 */
package app.util;

public class Bootstrap {

  public static void init() {
    // no-op
  }
}
