/*
 * Immutable list multimap backed by an ImmutableMap from each key to an ImmutableList of its
 * values, plus a total value count. Instances come from the of overloads and copyOf, both built
 * through ImmutableMapBuilder, or from fromEntries; fromEntries and deserialization never store an
 * empty list. inverse() builds a key/value-swapped multimap lazily and links the two, so inverting
 * twice returns this instance. Custom serialization writes the contents through
 * RegistryEntryFactory, and on read rebuilds the map and size and stores them through
 * FieldSetters.
 */
package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ImmutableBiMap<K, V> extends ImmutableMapBase<K, V> implements ListMultimap<K, V> {
	public static final long VERSION_ID = 0L;

	/**
	 * Returns the empty multimap.
	 *
	 * <p><b>Performance note:</b> the instance returned is a singleton.
	 */
	@SuppressWarnings("unchecked")
	public static <K, V> ImmutableBiMap<K, V> empty() {
		return (ImmutableBiMap<K, V>) EmptyImmutableBiMap.INSTANCE;
	}

	/** Returns an immutable multimap containing a single entry. */
	public static <K, V> ImmutableBiMap<K, V> of(K k1, V v1) {
		ImmutableMapBuilder<K, V> builder = ImmutableBiMap.builder();
		builder.put(k1, v1);
		return builder.build();
	}

	/** Returns an immutable multimap containing the given entries, in order. */
	public static <K, V> ImmutableBiMap<K, V> of(K k1, V v1, K k2, V v2) {
		ImmutableMapBuilder<K, V> builder = ImmutableBiMap.builder();
		builder.put(k1, v1);
		builder.put(k2, v2);
		return builder.build();
	}

	/** Returns an immutable multimap containing the given entries, in order. */
	public static <K, V> ImmutableBiMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
		ImmutableMapBuilder<K, V> builder = ImmutableBiMap.builder();
		builder.put(k1, v1);
		builder.put(k2, v2);
		builder.put(k3, v3);
		return builder.build();
	}

	/** Returns an immutable multimap containing the given entries, in order. */
	public static <K, V> ImmutableBiMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
		ImmutableMapBuilder<K, V> builder = ImmutableBiMap.builder();
		builder.put(k1, v1);
		builder.put(k2, v2);
		builder.put(k3, v3);
		builder.put(k4, v4);
		return builder.build();
	}

	/** Returns an immutable multimap containing the given entries, in order. */
	public static <K, V> ImmutableBiMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
		ImmutableMapBuilder<K, V> builder = ImmutableBiMap.builder();
		builder.put(k1, v1);
		builder.put(k2, v2);
		builder.put(k3, v3);
		builder.put(k4, v4);
		builder.put(k5, v5);
		return builder.build();
	}

	// looking for of() with > 5 entries? Use the builder instead.

	/**
	 * Returns a new builder.
	 */
	public static <K, V> ImmutableMapBuilder<K, V> builder() {
		return new ImmutableMapBuilder<K, V>();
	}
	
	public static <K, V> ImmutableBiMap<K, V> copyOf(Multimap<? extends K, ? extends V> multimap) {
		// Empty input returns the shared empty instance without building anything.
		if (multimap.isEmpty()) {
			return empty();
		}

		// An ImmutableBiMap that is not a partial view is returned as is, because it cannot
		// change; partial views are copied through fromEntries instead.
		if (multimap instanceof ImmutableBiMap) {
			@SuppressWarnings("unchecked")
					ImmutableBiMap<K, V> kvMultimap = (ImmutableBiMap<K, V>) multimap;
			if (!kvMultimap.isPartialView()) {
				return kvMultimap;
			}
		}

		// No comparator is passed, so each key's values keep their iteration order.
		return fromEntries(multimap.asMap().entrySet(), null);
	}
	
	public static <K, V> ImmutableBiMap<K, V> copyOf(Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
		return new ImmutableMapBuilder<K, V>().putAllEntries(entries).build();
	}
	
	public static <K, V> ImmutableBiMap<K, V> fromEntries(
			Collection<? extends Map.Entry<? extends K, ? extends Collection<? extends V>>> entries,
			@NullableDecl Comparator<? super V> valueComparator) {
		if (entries.isEmpty()) {
			return empty();
		}

		// The builder is sized for one slot per incoming key.
		ImmutableMapBuilder3<K, ImmutableList<V>> map =
				new ImmutableMapBuilder3<K, ImmutableList<V>>(entries.size());
		int size = 0;

		for (Map.Entry<? extends K, ? extends Collection<? extends V>> entry : entries) {
			K key = entry.getKey();
			Collection<? extends V> values = entry.getValue();
			// With a comparator, each key's values are sorted, for example [3, 1, 2] under natural
			// order becomes [1, 2, 3]; without one, their order is kept.
			ImmutableList<V> list =
					(valueComparator == null)
							? ImmutableList.copyOf(values)
							: ImmutableList.sortedCopyOf(valueComparator, values);
			// Keys whose value collection is empty are dropped, and size counts only stored
			// values: a->[x, y] and b->[] give one key and size 2.
			if (!list.isEmpty()) {
				map.put(key, list);
				size += list.size();
			}
		}

		return new ImmutableBiMap<K, V>(map.build(), size);
	}

	public ImmutableBiMap(ImmutableMap<K, ImmutableList<V>> map, int size) {
		super(map, size);
	}

	// views
	@Override public ImmutableList<V> get(@NullableDecl K key) {
		// A key with no stored list yields an empty list rather than null.
		ImmutableList<V> list = map.get(key);
		return (list == null) ? ImmutableList.<V>of() : list;
	}

	@LazyInit
	public transient ImmutableBiMap<V, K> inverse;

	@Override
	public ImmutableBiMap<V, K> inverse() {
		// Read once into a local so the check and the return see the same value; the field is
		// filled on the first call and reused afterwards.
		ImmutableBiMap<V, K> result = inverse;
		return (result == null) ? (inverse = buildInverse()) : result;
	}

	private ImmutableBiMap<V, K> buildInverse() {
		ImmutableMapBuilder<V, K> builder = ImmutableBiMap.builder();
		// Each (key, value) pair is put as (value, key), so a->[1, 2] produces the puts (1, a) and
		// (2, a).
		for (Map.Entry<K, V> entry : entries()) {
			builder.put(entry.getValue(), entry.getKey());
		}
		ImmutableBiMap<V, K> invertedMultimap = builder.build();
		// Links the new inverse back to this instance so that inverse().inverse() returns this
		// without a rebuild.
		invertedMultimap.inverse = this;
		return invertedMultimap;
	}

	/**
	 * Guaranteed to throw an exception and leave the multimap unmodified.
	 *
	 * @throws UnsupportedOperationException always
	 * @deprecated Unsupported operation.
	 */
	@Deprecated
	@Override
	public final ImmutableList<V> removeAll(Object key) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Guaranteed to throw an exception and leave the multimap unmodified.
	 *
	 * @throws UnsupportedOperationException always
	 * @deprecated Unsupported operation.
	 */
	@Deprecated
	@Override
	public final ImmutableList<V> replaceValues(K key, Iterable<? extends V> values) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes the default fields, then the contents via RegistryEntryFactory.writeMultimap;
	 * readContents reads back a key count, then for each key the key, its value count and its
	 * values.
	 */
	private void writeContents(ObjectOutputStream stream) throws IOException {
		stream.defaultWriteObject();
		RegistryEntryFactory.writeMultimap(this, stream);
	}

	private void readContents(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
		int keyCount = stream.readInt();
		// A negative key count means the stream is corrupt, and the InvalidObjectException message
		// includes that count.
		if (keyCount < 0) {
			StringBuilder builder = new StringBuilder(29);
            short i = (short) (KeyProviderE.getKey() ^ 0x17cf);
            short s2 = (short) (KeyProviderE.getKey() ^ 0x1e4);
            int[] iArr = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i2 = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                Utf8Category of = Utf8Category.kindOf(next);
                iArr[i2] = of.decodeValue(of.encodeValue(next) - ((i2 * s2) ^ i));
                i2 ++;
            }
			String str = builder.append(new String(iArr, 0, i2)).append(keyCount).toString();
			throw new InvalidObjectException(str);
		}
		ImmutableMapBuilder3<Object, ImmutableList<Object>> builder = ImmutableMap.builder();
		int bimapSize = 0;
		for (int i = 0; i < keyCount; i++) {
			Object key = stream.readObject();
			int valueCount = stream.readInt();
			// Zero or negative value counts are rejected as well, matching the rule that a stored
			// key never maps to an empty list.
			if (valueCount <= 0) {
				StringBuilder builder2 = new StringBuilder(31);
                short i2 = (short) (MersenneTwister.getSeedInt() ^ 0xfffffba0);
                int[] iArr = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i3 = 0;
                while (cursor.hasNext()) {
                    int next = cursor.nextChar();
                    Utf8Category of = Utf8Category.kindOf(next);
                    iArr[i3] = of.decodeValue(of.encodeValue(next) - (i2 ^ i3));
                    i3 ++;
                }
				String str2 = builder2.append(new String(iArr, 0, i3)).append(valueCount).toString();
				throw new InvalidObjectException(str2);
			}

			ImmutableSortedCollectionBuilder<Object> valuesBuilder = ImmutableList.builder();
			for (int j = 0; j < valueCount; j++) {
				Object value = stream.readObject();
				valuesBuilder.add(value);
			}
			ImmutableList<Object> valueList = valuesBuilder.build();
			builder.put(key, valueList);
			// The total accumulates across keys, so value counts of 2 and 3 give a size of 5.
			bimapSize += valueCount;
		}

		ImmutableMap<Object, ImmutableList<Object>> tmpMap;
		// An IllegalArgumentException from the builder is rethrown as InvalidObjectException, with
		// the original exception kept as the cause.
		try {
			tmpMap = builder.build();
		} catch (IllegalArgumentException e) {
			throw (InvalidObjectException)
					new InvalidObjectException(e.getMessage()).initCause(e);
		}

		// The rebuilt map and size are stored through FieldSetters, because this method runs in
		// place of the constructor.
		FieldSetters.keySetter.set(this, tmpMap);
		FieldSetters.sizeSetter.setInt(this, bimapSize);
	}
}
