/*
 * Holds one ConfigSupplier, created when the class loads, which getInstance always returns.
 */
package app.util;

public final class SharedRegistry {
  public static final ConfigSupplier INSTANCE = new ConfigSupplier();

  public static ConfigSupplier getInstance() {
    return INSTANCE;
  }
}
