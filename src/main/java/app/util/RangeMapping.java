package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A mapping from disjoint nonempty ranges to non-null values. Queries look up the value associated
 * with the range (if any) that contains a specified key.
 */
@DoNotMock("Use ImmutableRangeMap or TreeRangeMap")
public interface RangeMapping<K extends Comparable, V> {
  /**
   * Returns the value associated with the specified key, or {@code null} if there is no such value.
   *
   * <p>Specifically, if any range in this mapping contains the specified key, the value associated
   * with that range is returned.
   */
  @NullableDecl
  V get(K key);

  /**
   * Returns the range containing this key and its associated value, if such a range is present in
   * the range map, or {@code null} otherwise.
   */
  @NullableDecl
  Map.Entry<Range<K>, V> getEntry(K key);

  /** Returns the minimal range enclosing the ranges in this mapping. */
  Range<K> span();

  /**
   * Maps a {@code range} to the specified {@code value}.
   */
  void put(Range<K> range, V value);

  /**
   * Maps a {@code range} to a specified {@code value}, coalescing this range with any existing
   * ranges with the same values that are connected to the range.
   */
  void putCoalescing(Range<K> range, V value);

  /**
   * Puts all the associations from a given range map into this range map.
   */
  void putAll(RangeMapping<K, V> rangeMap);

  /**
   * Removes all associations from this range map that have ranges intersecting the specified range.
   */
  void remove(Range<K> range);

  /** Removes all associations from this range map. */
  void clear();

  /**
   * Returns a view of this range map as an unmodifiable {@code Map<Range<K>, V>}.
   */
  Map<Range<K>, V> asMapOfRanges();

  /**
   * Returns a descending view of the mappings contained in this range map.
   */
  Map<Range<K>, V> asDescendingMapOfRanges();

  /**
   * Returns a view of the part of this range map that intersects with {@code range}.
   */
  RangeMapping<K, V> subRangeMap(Range<K> range);

  @Override
  boolean equals(@NullableDecl Object o);

  @Override
  int hashCode();

  @Override
  String toString();
}
