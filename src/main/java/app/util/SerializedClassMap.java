package app.util;

import java.io.Serializable;
import java.util.Map;

/** The serialized form of a {@link ClassKeyedMap}: its backing map, wrapped again on reading. */
public final class SerializedClassMap<B> implements Serializable {
  public static final long serialVersionUID = 0;
  public final Map<Class<? extends B>, B> backingMap;

  public SerializedClassMap(Map<Class<? extends B>, B> backingMap) {
    this.backingMap = backingMap;
  }

  private Object readResolve() {
    return ClassKeyedMap.wrap(backingMap);
  }
}
