/*
 * Unwraps a BooleanSource into its Boolean, and a null source throws NullPointerException.
 */
package app.util;

public final class BooleanAdapter {

  public static Boolean toBoolean(BooleanSource reactField) {
    return reactField.getValue();
  }
}
