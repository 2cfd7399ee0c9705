/*
 * Stateless converter that returns the value's toString result; a null value throws
 * NullPointerException.
 */
package app.util;

public final class ToStringConverter implements ResponseConverter<Object, String> {
  public static final ToStringConverter INSTANCE = new ToStringConverter();

  @Override public String convert(Object value) {
    return value.toString();
  }
}
