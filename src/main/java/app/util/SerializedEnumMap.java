package app.util;

import java.io.Serializable;
import java.util.EnumMap;

/**
 * Serialized form of an enum-keyed immutable map: it carries a private copy of the EnumMap and,
 * on reading, rebuilds an immutable map from it. The second constructor argument is unused.
 */
public final class SerializedEnumMap<K extends Enum<K>, V> implements Serializable {
  private static final long serialVersionUID = 0L;

  public final EnumMap<K, V> delegate;

  public SerializedEnumMap(EnumMap<K, V> delegate, Object unused) {
    this.delegate = new EnumMap<K, V>(delegate);
  }

  public Object readResolve() {
    return ImmutableMap.copyOf(new EnumMap<K, V>(delegate));
  }
}
