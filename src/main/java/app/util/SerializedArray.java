/*
 * Serialized form of an element array; readResolve replaces it with an ImmutableList copy on
 * deserialization.
 */
package app.util;

import java.io.Serializable;

public class SerializedArray implements Serializable {
  public SerializedArray(Object[] elements) {
    this.elements = elements;
  }

  public Object readResolve() {
    return ImmutableList.copyOf(elements);
  }

  public static final long serialVersionUID = 0;

  public final Object[] elements;
}
