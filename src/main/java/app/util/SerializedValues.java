/*
 * A Serializable holder for an ImmutableMap, whose values() method returns that map's values as an
 * Object.
 */
package app.util;

import java.io.Serializable;

public class SerializedValues<V> implements Serializable {
  public static final long serialVersionUID = 0;
  public final ImmutableMap<?, V> map;
  public SerializedValues(ImmutableMap<?, V> map) {
    this.map = map;
  }
  public Object values() {
    return map.values();
  }
}
