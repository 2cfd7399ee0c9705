/*
 * Read-only list view over FieldDescriptor2.getValues(list) that treats a null collection as
 * empty.
 */
package app.util;

public class ListSizeView implements SizedLookup {
  public final FieldDescriptor2 list;

  public ListSizeView(FieldDescriptor2 delegate2) {
    list = delegate2;
  }

  @Override
  public boolean contains(Object value) {
    return FieldDescriptor2.getValues(list) != null ? FieldDescriptor2.getValues(list).contains(value) : false;
  }

  @Override
  public int getLength() {
    return FieldDescriptor2.getValues(list) != null ? FieldDescriptor2.getValues(list).size() : 0;
  }

  @Override
  public Object getItem(int index) {
    // Returns null for any index outside 0 to length minus one, including every index when the
    // collection is null.
    return index >= 0 && index < getLength() ? FieldDescriptor2.getValues(list).elementAt(index) : null;
  }
}
