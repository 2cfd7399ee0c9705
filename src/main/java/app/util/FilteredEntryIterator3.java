/*
 * Walks the outer entries of the source multimap's backingMap and yields a NestedMapEntry only for
 * those whose inner map contains source.key. Non-matching entries are skipped, and endOfData marks
 * exhaustion of the single iterator created at construction.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class FilteredEntryIterator3 extends AbstractIterator2 {
  public final PerKeyMapView source;
  public final Iterator entryIterator;

  public FilteredEntryIterator3(PerKeyMapView source) {
    super();
    this.source = source;
    entryIterator = source.multimap.backingMap.entrySet().iterator();
  }

  @Override
  public Map.Entry computeNext() {
    while (entryIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) entryIterator.next();
      Map collection = (Map) entry.getValue();
      if (collection.containsKey(source.key)) {
        return new NestedMapEntry(this, entry);
      }
    }
    return (Map.Entry)endOfData();
  }
}
