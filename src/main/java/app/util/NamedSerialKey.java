/*
 * Subclass of DomRangeException built from a short index and a string.
 */
package app.util;

public class NamedSerialKey extends DomRangeException {

  public static final long serialVersionUid = -9058052627467240856L;

  public NamedSerialKey(short keyIndex, String keyString) {
    super(keyIndex, keyString);
  }
}
