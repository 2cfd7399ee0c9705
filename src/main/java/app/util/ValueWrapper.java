/*
 * A value holder whose equals compares the wrapped values and whose hash code is the class's hash
 * plus the value's hash. If this instance's value is null, both methods throw
 * NullPointerException.
 */
package app.util;

public final class ValueWrapper<N> extends ValueHolder3<N> {
  public ValueWrapper(N value) {
    super(value);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ValueWrapper<?>
        && value.equals(((ValueWrapper) o).value);
  }

  @Override
  public int hashCode() {
    return ValueWrapper.class.hashCode() + value.hashCode();
  }
}
