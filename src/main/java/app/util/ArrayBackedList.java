/*
 * Wraps an array as an indexed lookup that keeps a reference to the given array rather than a
 * copy. It has element-wise equality, an order-independent hash and a cached string of the
 * elements joined by spaces.
 */
package app.util;

/**
 * Implementation of {@link SizedLookup} for 0 or more elements
 * implemented by an underlying array.
 */
public final class ArrayBackedList implements SizedLookup {
  public String cachedString;
  public final Object[] elements;

  public ArrayBackedList(Object[] elements) {
    this.elements = elements;
  }

  /**
   * Matches by reference (==), not by equals, so an equal but distinct object is not found; a null
   * target matches a null slot.
   */
  @Override
  public boolean contains(Object target) {
    // Note we don't check for (target == null) here - the linear search will work fine.
    for (int i = 0; i < elements.length; i++) {
      if (target == elements[i]) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ArrayBackedList)) {
      return false;
    }

    ArrayBackedList other = (ArrayBackedList) obj;
    Object[] data2 = other.elements;
    int dataSize = elements.length;

    if (dataSize != data2.length) {
      return false;
    }

    for (int i = 0; i < dataSize; i++) {
      // Elements must be non-null here, as in hashCode and toString, because each one is
      // dereferenced.
      if (!elements[i].equals(data2[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int getLength() {
    return elements.length;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    for (int i = 0; i < elements.length; i++) {
      // XOR ignores order, so the arrays a,b and b,a hash alike, and two equal elements cancel
      // each other out.
      hash ^= elements[i].hashCode();
    }
    return hash;
  }

  @Override
  public Object getItem(int index) {
    // Out-of-range indexes, including negative ones, return null instead of throwing.
    if (index < 0 || index >= elements.length) {
      return null;
    }
    return elements[index];
  }

  @Override
  public synchronized String toString() {
    // The string is built once and cached, so later writes to the shared array do not show up in
    // it. For the elements "x" and "y" the result is "x y".
    if (cachedString == null) {
      int length = elements.length;
      StringBuffer buf = new StringBuffer();
      if (length > 0) {
        buf.append(elements[0].toString());
      }
      for (int i = 1; i < length; i++) {
        buf.append(' ');
        buf.append(elements[i].toString());
      }
      cachedString = buf.toString();
    }
    return cachedString;
  }
}
