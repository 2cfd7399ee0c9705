/*
 * Forwards every NavigableMap operation to the map returned by delegate(). It also adds helpers
 * that reach the same answers another way: entries through headMap or tailMap views, keys through
 * the entry methods, and first or last entries through entry-set iterators. The helpers call this
 * class's own methods, not the delegate, so a subclass that overrides a forwarded method changes
 * the matching helper's result too.
 */
package app.util;

import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.SortedMap;

public abstract class DelegatingNavigableMap<K, V>
    extends DelegatingSortedMap<K, V>
    implements NavigableMap<K, V> {

  /**
   * Narrowing the return type lets the forwarding methods below call NavigableMap operations on
   * the delegate.
   */
  @Override
  public abstract NavigableMap<K, V> delegate();

  @Override
  public Entry<K, V> lowerEntry(K key) {
    return delegate().lowerEntry(key);
  }

  /**
   * Gives the same answer as lowerEntry, taken from the strictly smaller head view. With keys 1,
   * 3, 5 and key 4, the head view holds 1 and 3, so the entry for 3 comes back.
   */
  public Entry<K, V> lastEntryBefore(K key) {
    return headMap(key, false)
        .lastEntry();
  }

  @Override
  public K lowerKey(K key) {
    return delegate().lowerKey(key);
  }

  public K lowerKeyOrNull(K key) {
    // Goes through lowerEntry, so this follows any subclass override of it. The same holds for the
    // other OrNull key helpers.
    return EntryIterators.keyOrNull(lowerEntry(key));
  }

  @Override
  public Entry<K, V> floorEntry(K key) {
    return delegate().floorEntry(key);
  }

  /**
   * The head view is inclusive, so an exact match wins. With keys 1, 3, 5, both key 3 and key 4
   * give the entry for 3.
   */
  public Entry<K, V> lastEntryUpTo(K key) {
    return headMap(key, true)
        .lastEntry();
  }

  @Override
  public K floorKey(K key) {
    return delegate().floorKey(key);
  }

  public K floorKeyOrNull(K key) {
    return EntryIterators.keyOrNull(floorEntry(key));
  }

  @Override
  public Entry<K, V> ceilingEntry(K key) {
    return delegate().ceilingEntry(key);
  }

  /**
   * Matches ceilingEntry through the inclusive tail view. With keys 1, 3, 5 and key 4, the view
   * holds only 5.
   */
  public Entry<K, V> firstEntryFrom(K key) {
    return tailMap(key, true)
        .firstEntry();
  }

  @Override
  public K ceilingKey(K key) {
    return delegate().ceilingKey(key);
  }

  public K ceilingKeyOrNull(K key) {
    return EntryIterators.keyOrNull(ceilingEntry(key));
  }

  @Override
  public Entry<K, V> higherEntry(K key) {
    return delegate().higherEntry(key);
  }

  /**
   * The tail view is exclusive. With keys 1, 3, 5 and key 5 the view is empty, and firstEntry on
   * an empty NavigableMap returns null.
   */
  public Entry<K, V> firstEntryAfter(K key) {
    return tailMap(key, false)
        .firstEntry();
  }


  @Override
  public K higherKey(K key) {
    return delegate().higherKey(key);
  }

  public K higherKeyOrNull(K key) {
    return EntryIterators.keyOrNull(higherEntry(key));
  }

  @Override
  public Entry<K, V> firstEntry() {
    return delegate().firstEntry();
  }

  /**
   * Takes the first element of entrySet in ascending key order, with null passed as the fallback
   * for an empty map.
   */
  public Entry<K, V> firstEntryOrNull() {
    return ArrayUtils2.getFirst(entrySet(), null);
  }

  public K requireFirstKey() {
    Entry<K, V> entry = firstEntry();
    // firstEntry returns null for an empty map, which is turned into NoSuchElementException here.
    if (entry == null) {
      throw new NoSuchElementException();
    } else {
      return entry.getKey();
    }
  }

  @Override
  public Entry<K, V> lastEntry() {
    return delegate().lastEntry();
  }

  public Entry<K, V> lastEntryOrNull() {
    // Reads the descending view, so its first entry holds the largest key.
    return ArrayUtils2.getFirst(descendingMap().entrySet(), null);
  }

  public K requireLastKey() {
    Entry<K, V> entry = lastEntry();
    if (entry == null) {
      throw new NoSuchElementException();
    } else {
      return entry.getKey();
    }
  }

  @Override
  public Entry<K, V> pollFirstEntry() {
    return delegate().pollFirstEntry();
  }

  /**
   * Starts a fresh ascending iterator over entrySet, so the entry it gets holds the smallest key.
   */
  public Entry<K, V> firstEntryFromIterator() {
    return IteratorSupport.nextOrNull(entrySet().iterator());
  }

  @Override
  public Entry<K, V> pollLastEntry() {
    return delegate().pollLastEntry();
  }

  public Entry<K, V> lastEntryFromIterator() {
    // The iterator runs over the descending view, so it starts at the largest key.
    return IteratorSupport.nextOrNull(descendingMap().entrySet().iterator());
  }

  @Override
  public NavigableMap<K, V> descendingMap() {
    return delegate().descendingMap();
  }

  @Override
  public NavigableSet<K> navigableKeySet() {
    return delegate().navigableKeySet();
  }

  @Override
  public NavigableSet<K> descendingKeySet() {
    return delegate().descendingKeySet();
  }

  /**
   * The ascending key set of the descending map lists keys largest first, the same order as
   * descendingKeySet.
   */
  public NavigableSet<K> reverseNavigableKeySet() {
    return descendingMap().navigableKeySet();
  }

  @Override
  public SortedMap<K, V> subMap2(K fromKey, K toKey) {
    // The range is half-open: fromKey is included and toKey excluded, as in SortedMap.subMap. With
    // keys 1 to 5, arguments 2 and 4 give keys 2 and 3.
    return subMap(fromKey, true, toKey, false);
  }

  @Override
  public NavigableMap<K, V> subMap(K fromKey, boolean fromInclusive,
      K toKey, boolean toInclusive) {
    return delegate().subMap(fromKey, fromInclusive, toKey, toInclusive);
  }

  @Override
  public NavigableMap<K, V> headMap(K toKey, boolean inclusive) {
    return delegate().headMap(toKey, inclusive);
  }

  @Override
  public NavigableMap<K, V> tailMap(K fromKey, boolean inclusive) {
    return delegate().tailMap(fromKey, inclusive);
  }

  /**
   * headMap2 excludes toKey and tailMap2 includes fromKey, matching the single-argument SortedMap
   * forms.
   */
  public SortedMap<K, V> headMap2(K toKey) {
    return headMap(toKey, false);
  }

  public SortedMap<K, V> tailMap2(K fromKey) {
    return tailMap(fromKey, true);
  }

}
