/*
 * Wraps an EnumMap for serialization. The replacement method substitutes a SerializedEnumMap built
 * from the held map with a null second argument.
 */
package app.util;

import java.io.Serializable;
import java.util.EnumMap;

public class EnumMapHolder<K extends Enum<K>, V> implements Serializable {
  public static final long SERIAL_VERSION = 0L;
  public final EnumMap<K, V> enumMap;

  public EnumMapHolder(EnumMap<K, V> enumMap) {
    this.enumMap = enumMap;
  }

  public Object replacement() {
    return new SerializedEnumMap<K, V>(enumMap, null);
  }
}
