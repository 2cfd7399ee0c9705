/*
 * Wraps an entry iterator and yields the value of each Cell instead of the entry itself.
 */
package app.util;

import java.util.Iterator;

/** Iterates over the values of the underlying cells. */
public class EntryValueIterator3 extends KeyedIterator {
  public EntryValueIterator3(
          AbstractTable2 table,
          Iterator entryIterator) {
    super(entryIterator);
  }

  @Override
  public Object transform(Object o){
    return extractValue((Cell) o);
  }

  public Object extractValue(Cell cell) {
    return cell.getValue();
  }
}
