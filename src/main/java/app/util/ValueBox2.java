/*
 * Holds one mutable value; toString shows "null" while it is unset.
 */
package app.util;

import java.io.Serializable;

public final class ValueBox2<T> implements Serializable {

  public T value;

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
