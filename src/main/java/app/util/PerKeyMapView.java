/*
 * A map view of a two-key table with the second key fixed: its keys are the table's first keys.
 * get, put, containsKey and remove forward to the table with the fixed key as the second argument.
 * removeIfMatch edits the table's backing map directly, and the entry, key and value views are
 * built on this view.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PerKeyMapView extends ViewCachingMap {

  public final AbstractTable3 multimap;
  public final Object key;

  public PerKeyMapView(AbstractTable3 multimap, Object key) {
    this.multimap = multimap;
    this.key = NullChecks.checkNotNull(key);
  }

  @Override
  public Object put(Object key2, Object value) {
    return multimap.put(key2, key, value);
  }

  @Override
  public Object get(Object key2) {
    return multimap.get(key2, key);
  }

  @Override
  public boolean containsKey(Object key2) {
    return multimap.contains(key2, key);
  }

  @Override
  public Object remove(Object key2) {
    return multimap.remove(key2, key);
  }

  /**
   * Removes every entry under the fixed key whose pair of first key and value passes the matcher,
   * and reports whether anything changed. An outer entry whose inner map becomes empty is dropped
   * through the iterator, so iteration stays valid. For example, a→{k:1} matched on (a,1) loses a
   * entirely, while a→{k:1,m:2} keeps a→{m:2}.
   */
  public boolean removeIfMatch(final Matcher3 matchEntry) {
    boolean changed = false;
    Iterator<Map.Entry<Object, Map<Object, Object>>> iter = multimap.backingMap.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<Object, Map<Object, Object>> entry = iter.next();
      Map<Object, Object> inner = entry.getValue();
      Object innerValue = inner.get(key);
      // Outer entries with no value under the fixed key are skipped, so the matcher never sees a
      // null value.
      if (innerValue != null && matchEntry.test(EntryIterators.entryOf(entry.getKey(), innerValue))) {
        inner.remove(key);
        changed = true;
        if (inner.isEmpty()) {
          iter.remove();
        }
      }
    }
    return changed;
  }

  @Override
  public Set createEntrySet() {
    return new EntrySetView7(this,  null);
  }

  @Override
  public Set createKeySet() {
    return new ViewCollection(this);
  }

  @Override
  public Collection createValues() {
    return new FilteredCollection(this);
  }
}
