/*
 * Limits a sorted submap, stored under key in backingMap.subMaps, to keys from lowerBound
 * inclusive up to upperBound exclusive; a null bound means no limit on that side. The stored
 * submap is looked up lazily and cached, and the bounds are applied on each boundedView call.
 * headMap, tailMap and subMap build new instances over the same key with narrower bounds. put
 * rejects keys outside the range, and containsKey reports them absent.
 */
package app.util;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.SortedMap;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Manages a {@code SortedMap} which is a subrange view of an underlying backing {@code SortedTable}.
 */
public class BoundedSortedMap extends stU
    implements SortedMap {

  public @NullableDecl final Object lowerBound;
  public @NullableDecl final Object upperBound;
  public final SortedTable backingMap;

  /**
   * Holds the result of backingSubMap. It is fetched again when null, or when it is empty and
   * backingMap again holds an entry for key, which may be a new map.
   */
  @NullableDecl public transient SortedMap cachedSubMap;

  public BoundedSortedMap(SortedTable backingMap, Object key) {
    this(backingMap, key, null, null);
  }

  public BoundedSortedMap(
      SortedTable backingMap,
      Object key,
      Object lowerBound,
      Object upperBound) {
    super(backingMap, key);
    this.backingMap = backingMap;
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    // Rejects a lower bound above the upper bound; equal bounds are allowed and give an empty
    // range.
    Preconditions6.checkArgument(lowerBound == null || upperBound == null || compareKeys(lowerBound, upperBound) <= 0);
  }

  @Override
  public SortedSet keySet() {
    return new SortedMapKeySet<>(this);
  }

  @Override
  public Comparator comparator() {
    return backingMap.getColumnComparator();
  }

  public int compareKeys(Object key1, Object key2) {
    return comparator().compare(key1, key2);
  }

  /**
   * Returns true if the key falls in the range for the submap managed by this collection. The null
   * key has no ordering and is always treated as outside the range.
   */
  public boolean inRange(@NullableDecl Object key) {
    // Example: with bounds 10 and 20, key 10 is in range and key 20 is not, because the upper
    // bound is exclusive.
    return key != null
        && (lowerBound == null || compareKeys(lowerBound, key) <= 0)
        && (upperBound == null || compareKeys(upperBound, key) > 0);
  }

  @Override
  public SortedMap subMap(Object fromKey, Object toKey) {
    // Both ends must lie inside this view's range, so a submap can only narrow it. Because the
    // upper bound is exclusive, passing the current upperBound itself as toKey fails this check.
    Preconditions6.checkArgument(inRange(Preconditions6.checkNotNull(fromKey)) && inRange(Preconditions6.checkNotNull(toKey)));
    return new BoundedSortedMap(backingMap, key, fromKey, toKey);
  }

  @Override
  public SortedMap headMap(Object toKey) {
    Preconditions6.checkArgument(inRange(Preconditions6.checkNotNull(toKey)));
    return new BoundedSortedMap(backingMap, key, lowerBound, toKey);
  }

  @Override
  public SortedMap tailMap(Object fromKey) {
    Preconditions6.checkArgument(inRange(Preconditions6.checkNotNull(fromKey)));
    return new BoundedSortedMap(backingMap, key, fromKey, upperBound);
  }

  @Override
  public Object firstKey() {
    // A null delegate means no submap exists for key, so the view is empty and has no first key.
    if (delegate() == null) {
      throw new NoSuchElementException();
    }
    return delegate().firstKey();
  }

  @Override
  public Object lastKey() {
    if (delegate() == null) {
      throw new NoSuchElementException();
    }
    return delegate().lastKey();
  }

  public SortedMap backingSubMap() {
    if (cachedSubMap == null || cachedSubMap.isEmpty() && backingMap.subMaps.containsKey(key)) {
      cachedSubMap = (SortedMap) backingMap.subMaps.get(key);
    }
    return cachedSubMap;
  }

  @Override
  public SortedMap delegate() {
    return (SortedMap) super.delegate();
  }

  @Override
  public SortedMap boundedView() {
    SortedMap view = backingSubMap();
    if (view == null) {
      return null;
    }
    if (lowerBound != null) {
      // tailMap keeps keys at or above lowerBound and headMap keeps keys below upperBound, which
      // matches inRange.
      view = view.tailMap(lowerBound);
    }
    if (upperBound != null) {
      return view.headMap(upperBound);
    }
    return view;
  }

  @Override
  public void removeIfEmpty() {
    // backingSubMap refreshes cachedSubMap first, so the emptiness test sees the current map.
    // Clearing both delegate and the cache makes the next access look the map up again.
    if (backingSubMap() != null && cachedSubMap.isEmpty()) {
      backingMap.subMaps.remove(key);
      delegate = cachedSubMap = null;
    }
  }

  @Override
  public boolean containsKey(Object key) {
    // inRange runs first, so null or out-of-range keys return false without reaching the backing
    // map.
    return inRange(key) && super.containsKey(key);
  }

  @Override
  public Object put(Object key, Object value) {
    Preconditions6.checkArgument(inRange(Preconditions6.checkNotNull(key)));
    return super.put(key, value);
  }
}
