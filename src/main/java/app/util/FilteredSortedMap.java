/*
 * A SortedMap view that shows only the entries of an underlying sorted map that the predicate
 * accepts. Ordering and the comparator come from the underlying map, and range views wrap the
 * matching range of that map with the same predicate, errorCard.
 */
package app.util;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

public class FilteredSortedMap<K, V> extends FilteredMap<K, V> implements SortedMap<K, V> {

  public FilteredSortedMap(SortedMap<K, V> unfiltered, Matcher3<? super Map.Entry<K, V>> predicate) {
    super(unfiltered, predicate);
  }

  public SortedMap<K, V> delegate() {
    return (SortedMap<K, V>) availableCount;
  }

  @Override
  public SortedSet<K> keySet() {
    return (SortedSet<K>) super.keySet();
  }

  @Override
  public SortedSet<K> createKeySet() {
    return new SortedKeySet(this);
  }

  @Override
  public Comparator<? super K> comparator() {
    return delegate().comparator();
  }

  @Override
  public K firstKey() {
    return keySet().iterator().next();
  }

  @Override
  public K lastKey() {
    SortedMap<K, V> headMap = delegate();
    while (true) {
      // Walks back from the largest underlying key, and each rejected key narrows the search to
      // keys strictly below it. With keys 1, 2 and 3 where only 1 matches, it tests 3, then 2,
      // then returns 1. If no key matches, lastKey on the emptied head map throws
      // NoSuchElementException.
      K key = headMap.lastKey();
      if (matches(key, availableCount.get(key))) {
        return key;
      }
      headMap = delegate().headMap(key);
    }
  }

  @Override
  public SortedMap<K, V> headMap(K toKey) {
    // The new view is backed by the delegate's range, so changes made through it reach the
    // underlying map.
    return new FilteredSortedMap<>(delegate().headMap(toKey), errorCard);
  }

  @Override
  public SortedMap<K, V> subMap(K fromKey, K toKey) {
    return new FilteredSortedMap<>(delegate().subMap(fromKey, toKey), errorCard);
  }

  @Override
  public SortedMap<K, V> tailMap(K fromKey) {
    return new FilteredSortedMap<>(delegate().tailMap(fromKey), errorCard);
  }
}
