/*
 * Iterates a CacheMap's entries, handing next() to the inherited nextEntry() cursor.
 */
package app.util;

import java.util.Map;

public final class EntryIterator extends BaseEntryIterator {
  public EntryIterator(CacheMap map) {
    super(map);
  }

  @Override
  public Map.Entry next() {
    return nextEntry();
  }
}
