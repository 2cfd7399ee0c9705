package app.util;

/**
 * A two-tuple where the first element is always a {@link String} key.
 *
 * @param <V> The type of the value.
 */
public final class KeyedValue2<V> {

    public final String tag;
    public final V value;

    /** Returns the value held by the given {@link KeyedValue2}. */
    public static Object unwrap(KeyedValue2 tuple) {
        return tuple.value;
    }

    /**
     * Returns a new tuple.
     *
     * @param key   The first item.
     * @param value The second item.
     * @param <V>   The type of value.
     */
    public static <V> KeyedValue2<V> of(String key, V value) {
        short first = (short) (XorShiftState.seedValue() ^ 0xffffad7d);
        short second = (short) (XorShiftState.seedValue() ^ 0xffffc242);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[i] = mapper.fromValue(mapper.toValue(codePoint) - (first + i) - second);
            i++;
        }
        Checks.checkNotEmpty(key, new String(codePoints, 0, i));
        return new KeyedValue2<>(key, value);
    }

    /**
     * Returns a new tuple.
     *
     * @param key The first item.
     * @param <V> The type of value.
     */
    public static <V> KeyedValue2<V> ofKey(String key) {
        Checks.checkNotEmpty(key, DualKeyDecoder.decode("", (short) (RandomBits.getSeed() ^ 0x3383),
                (short) (RandomBits.getSeed() ^ 0x48a8)));
        return new KeyedValue2<>(key, null);
    }

    public KeyedValue2(String key, V keyedValue) {
        this.tag = key;
        this.value = keyedValue;
    }

    public V getValue() {
        return value;
    }

    @Override
    public String toString() {
        return tag;
    }
}
