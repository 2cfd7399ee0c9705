/*
 * A read-only list view over alternate slots of a shared keys-and-values array, starting at
 * offset.
 */
package app.util;

public final class ImmutableKeyValueList extends ImmutableList<Object> {

  public final transient Object[] keysAndValues;
  public final transient int offset;
  public final transient int length;

  public ImmutableKeyValueList(Object[] keysAndValues, int offset, int length) {
    this.keysAndValues = keysAndValues;
    this.offset = offset;
    this.length = length;
  }

  

  @Override
  public Object get(int index) {
    // List index maps to array slot index*2+offset. With offset 1, index 2 reads slot 5.
    Preconditions6.checkElementIndex(index, length);
    return keysAndValues[index * 2 + offset];
  }

  @Override public int size() {
    return length;
  }

  @Override public boolean isPartialView() {
    return true;
  }

  
}
