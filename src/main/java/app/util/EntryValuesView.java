/*
 * Read-only list view over a list of map entries that returns each entry's value at the same
 * index, so size and order follow the entry list.
 */
package app.util;

import java.util.Map;

public class EntryValuesView extends ImmutableList {
  public final ImmutableList entries;

  /**
   * The map argument is not stored; only the entries list backs the view.
   */
  public EntryValuesView(ImmutableMap map, ImmutableList entries) {
    this.entries = entries;
  }

  @Override
  public Object get(int index) {
    return ((Map.Entry) entries.get(index)).getValue();
  }

  @Override
  public int size() {
    return entries.size();
  }

  @Override
  public boolean isUnmodifiable() {
    return true;
  }
}
