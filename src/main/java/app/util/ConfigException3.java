/*
 * Checked exception that carries only a message and no cause.
 */
package app.util;

public class ConfigException3 extends Exception {

  public ConfigException3(String message) {
    super(message);
  }
}
