/*
 * Collects mappings from each key to a collection of values and builds an immutable map from them.
 * Each put or putAll appends to the key's collection, which createCollection creates only when the
 * key receives its first value, so duplicate values are kept. If a key comparator has been set
 * through orderKeysBy, build sorts the entries by key. Any value comparator set through
 * orderValuesBy is passed on to ImmutableBiMap.fromEntries. All state lives in the mutable map and
 * the two comparator fields, and the chained calls share it until build reads it.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@DoNotMock
public class MultiValueMapBuilder<K, V> {
  /**
   * Null until orderKeysBy is called; while it is null, build keeps the entry order of the backing
   * map.
   */
  @NullableDecl public Comparator<? super K> keyComparator;
  /**
   * Null until orderValuesBy is called; build passes it to fromEntries as it is.
   */
  @NullableDecl public Comparator<? super V> valueComparator;
  public Map<K, Collection<V>> map;

  public MultiValueMapBuilder() {
    this.map = CollectionFactory.newMap();
  }

  /**
   * Creates the collection for a key's first value; an ArrayList keeps insertion order and
   * duplicates.
   */
  public Collection<V> createCollection() {
    return new ArrayList<>();
  }

  public MultiValueMapBuilder<K, V> put(K key, V value) {
    Preconditions3.requireNonNullEither(key, value);
    Collection<V> valueList = this.map.get(key);
    // A key's first value creates its collection, so a key without values never appears in map.
    if (valueList == null) {
      this.map.put(key, valueList = createCollection());
    }
    valueList.add(value);
    return this;
  }

  public MultiValueMapBuilder<K, V> putEntry(Map.Entry<? extends K, ? extends V> entry) {
    return put(entry.getKey(), entry.getValue());
  }

  public MultiValueMapBuilder<K, V> putAllEntries(
      Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
    for (Map.Entry<? extends K, ? extends V> entry : entries) {
      putEntry(entry);
    }
    return this;
  }

  public MultiValueMapBuilder<K, V> putAll(K key, Iterable<? extends V> values) {
    // A null key fails before any value is read, with a NullPointerException whose message is a
    // decoded prefix plus a description of the values.
    if (key == null) {
      short offset = (short) (SeededRandom.nextInt() ^ 0xffffddbe);
      short shift = (short) (SeededRandom.nextInt() ^ 0xffffcf24);
      int[] codePoints = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int count = 0;
      while (cursor.hasMore()) {
        int codePoint = cursor.next();
        CharCodec mapper = CharCodec.of(codePoint);
        codePoints[count] = mapper.fromValue(offset + count + mapper.toValue(codePoint) + shift);
        count++;
      }
      String prefix = new String(codePoints, 0, count);
      String detail = String.valueOf(ArrayUtils2.describe(values));
      throw new NullPointerException(
          detail.length() != 0 ? prefix.concat(detail) : new String(prefix));
    }
    Collection<V> list = map.get(key);
    // For a key that is already present, values are appended one by one, so if a check fails
    // partway the earlier values stay added.
    if (list != null) {
      for (V value : values) {
        Preconditions3.requireNonNullEither(key, value);
        list.add(value);
      }
      return this;
    }
    Iterator<? extends V> iterator = values.iterator();
    // A new key with no values returns without creating an entry, so no key maps to an empty
    // collection.
    if (!iterator.hasNext()) {
      return this;
    }
    list = createCollection();
    while (iterator.hasNext()) {
      V value = iterator.next();

      Preconditions3.requireNonNullEither(key, value);
      list.add(value);
    }
    // The list is stored only after every value has passed the check, so a failure partway leaves
    // a new key absent.
    this.map.put(key, list);
    return this;
  }

  public MultiValueMapBuilder<K, V> putValues(K key, V... values) {
    // Varargs go through putAll, so a null key is rejected the same way.
    return putAll(key, Arrays.asList(values));
  }

  public MultiValueMapBuilder<K, V> putAllFromMultimap(
      Multimap<? extends K, ? extends V> multimap) {
    for (Map.Entry<? extends K, ? extends Collection<? extends V>> mapEntry :
        multimap.asMap().entrySet()) {
      putAll(mapEntry.getKey(), mapEntry.getValue());
    }
    return this;
  }

  public MultiValueMapBuilder<K, V> orderKeysBy(Comparator<? super K> keyComparator) {
    this.keyComparator = ArgumentChecks.requireNonNull(keyComparator);
    return this;
  }

  public MultiValueMapBuilder<K, V> orderValuesBy(Comparator<? super V> valueComparator) {
    this.valueComparator = ArgumentChecks.requireNonNull(valueComparator);
    return this;
  }

  /**
   * Copies another builder's mappings through putAll; that builder's comparators are not taken
   * over.
   */
  public MultiValueMapBuilder<K, V> putAllFromBuilder(MultiValueMapBuilder<K, V> builder) {
    for (Map.Entry<K, Collection<V>> entry : builder.map.entrySet()) {
      putAll(entry.getKey(), entry.getValue());
    }
    return this;
  }

  @SuppressWarnings("unchecked")
  public ImmutableMapBase<K, V> build() {

    Collection<Map.Entry<K, Collection<V>>> mapEntries = this.map.entrySet();

    // Only keys are sorted here, in a sorted copy of the entries; with natural order, for example,
    // the keys b then a are passed on as a, b.
    if (this.keyComparator != null) {
      mapEntries =
          Ordering.from(this.keyComparator).onResultOf(EntryIterators.<K>keyFunction()).sortedCopy(mapEntries);
    }

    // Value ordering is left to fromEntries through the value comparator, which may still be null.
    return ImmutableBiMap.fromEntries(mapEntries,
        this.valueComparator);
  }
}
