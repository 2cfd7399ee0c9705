/*
 * Provides an immutable map with an inverse view, plus static factories. Fixed small maps are
 * stored as flat key and value arrays in ArrayFrozenMap, and copies go through
 * ImmutableMapBuilder2. Values are read from inverse(), and forcePut is blocked.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

public abstract class FrozenMap<K, V> extends ImmutableMap<K, V> implements MapContract<K, V> {
    public static <K, V> FrozenMap<K, V> emptyMap() {
        // The cast is unchecked, so the one shared EMPTY object serves every pair of K and V.
        return (FrozenMap<K, V>) ArrayFrozenMap.EMPTY;
    }

    /** The empty map, under the name the type-to-instance map calls. */
    public static <K, V> FrozenMap<K, V> create() {
        return emptyMap();
    }

    public static <K, V> FrozenMap<K, V> ofOne(K key, V value) {
        Preconditions3.requireNonNullEither(key, value);
        // Entries are laid out key, value, key, value, and the second argument gives the pair
        // count; every ofN factory uses this layout and passes each pair to requireNonNullEither
        // before building.
        return new ArrayFrozenMap<>(new Object[]{key, value}, 1);
    }

    public static <K, V> FrozenMap<K, V> ofTwo(K k1, V v1, K k2, V v2) {
        Preconditions3.requireNonNullEither(k1, v1);
        Preconditions3.requireNonNullEither(k2, v2);
        return new ArrayFrozenMap<>(new Object[]{k1, v1, k2, v2}, 2);
    }

    public static <K, V> FrozenMap<K, V> ofThree(K k1, V v1, K k2, V v2, K k3, V v3) {
        Preconditions3.requireNonNullEither(k1, v1);
        Preconditions3.requireNonNullEither(k2, v2);
        Preconditions3.requireNonNullEither(k3, v3);
        return new ArrayFrozenMap<>(new Object[]{k1, v1, k2, v2, k3, v3}, 3);
    }

    public static <K, V> FrozenMap<K, V> ofFour(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        Preconditions3.requireNonNullEither(k1, v1);
        Preconditions3.requireNonNullEither(k2, v2);
        Preconditions3.requireNonNullEither(k3, v3);
        Preconditions3.requireNonNullEither(k4, v4);
        return new ArrayFrozenMap<>(new Object[]{k1, v1, k2, v2, k3, v3, k4, v4}, 4);
    }

    public static <K, V> FrozenMap<K, V> ofFive(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Preconditions3.requireNonNullEither(k1, v1);
        Preconditions3.requireNonNullEither(k2, v2);
        Preconditions3.requireNonNullEither(k3, v3);
        Preconditions3.requireNonNullEither(k4, v4);
        Preconditions3.requireNonNullEither(k5, v5);
        return new ArrayFrozenMap<>(new Object[]{k1, v1, k2, v2, k3, v3, k4, v4, k5, v5}, 5);
    }

    public static <K, V> ImmutableMapBuilder2<K, V> builder() {
        return new ImmutableMapBuilder2<>();
    }

    public static <K, V> ImmutableMapBuilder2<K, V> builderWithCapacity(int expectedSize) {
        Preconditions3.checkNonNegative(expectedSize, CryptoUtils.decodeString("", (short) (KeyProviderC.currentKey() ^ 0xffffa68c), (short) (KeyProviderC.currentKey() ^ 0xffff99df)));
        return new ImmutableMapBuilder2<>(expectedSize);
    }

    public static <K, V> FrozenMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        // An existing FrozenMap comes back as is, but one reporting isPartialView is copied
        // instead.
        if ((map instanceof FrozenMap) && !((FrozenMap) map).isPartialView()) {
            return (FrozenMap) map;
        }
        return copyOfEntries(map.entrySet());
    }

    public static <K, V> FrozenMap<K, V> copyOfEntries(Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
        // The builder is presized to the collection's size when it is known, else to 4; for
        // example, a 10-entry set gives 10 and a plain Iterable gives 4.
        return new ImmutableMapBuilder2<K, V>(entries instanceof Collection ? ((Collection) entries).size() : 4).putAllEntries(entries).build();
    }

    @Override
    public abstract FrozenMap<V, K> inverse();

    @Override
    public ElementFilter<V> values() {
        // Values are the keys of the inverse map, so whatever a subclass returns from inverse()
        // decides this view.
        return inverse().keySet();
    }

    @Override
    public final ElementFilter<V> createValues() {
        // This never returns: every call builds a message with the loop below and throws an
        // AssertionError carrying it.
        short base = (short) (SeedProvider.seedValue() ^ 0xffff9ba3);
        short offset = (short) (SeedProvider.seedValue() ^ 0xffffd740);
        // decode the assertion message
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (base + count) - offset);
            count++;
        }
        String message = new String(codePoints, 0, count);
        throw new AssertionError(message);
    }

    @Override
    @Deprecated
    public final V forcePut(K k, V v) {
        // This always throws, so the map cannot change through this method.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object toSerializedForm() {
        // Returns a ListMap built from this map as the object to serialize in its place.
        return new ListMap<>(this);
    }
}
