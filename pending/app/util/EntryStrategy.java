/*
 * Provides a segmented cache map with strongly held keys and values, plain Segment instances and
 * ValueNode2 entries. newSegment passes the map and its sizing straight to Segment. newEntry links
 * a fresh node ahead of next. copyEntry and setValue delegate to the entry itself.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EntryStrategy<K, V>
    implements CacheStrategy2<K, V, ValueNode2<K, V>, Segment<K, V>> {
  /**
   * The class has no fields, so one shared instance can serve every K and V, and getInstance only
   * changes its static type through an unchecked cast.
   */
  public static final EntryStrategy<?, ?> INSTANCE = new EntryStrategy<>();

  @SuppressWarnings("unchecked")
  public static <K, V> EntryStrategy<K, V> getInstance() {
    return (EntryStrategy<K, V>) INSTANCE;
  }

  @Override
  public CacheStrength getKeyStrength() {
    return CacheStrength.STRONG;
  }

  @Override
  public CacheStrength getValueStrength() {
    return CacheStrength.STRONG;
  }

  @Override
  public Segment<K, V> newSegment(
      CacheMap<K, V, ValueNode2<K, V>, Segment<K, V>> map,
      int initialCapacity,
      int maxSegmentSize) {
    return new Segment<>(map, initialCapacity, maxSegmentSize);
  }

  @Override
  public ValueNode2<K, V> copyEntry(
      Segment<K, V> segment,
      ValueNode2<K, V> entry,
      @NullableDecl ValueNode2<K, V> newNext) {
    // newNext becomes the link of the returned copy; it may be null, as the annotation allows,
    // when the copy ends a chain.
    return entry.copy(newNext);
  }

  @Override
  public void setValue(
      Segment<K, V> segment, ValueNode2<K, V> entry, V value) {
    entry.setValue(value);
  }

  @Override
  public ValueNode2<K, V> newEntry(
      Segment<K, V> segment,
      K key,
      int hash,
      @NullableDecl ValueNode2<K, V> next) {
    // next may be null for the last node of a chain.
    return new ValueNode2<>(key, hash, next);
  }
}
