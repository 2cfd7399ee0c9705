/*
 * Immutable pair of a string tag and an optional value, whose toString returns only the tag. The
 * factories reject a null tag through Preconditions6.checkNotNull. of and ofDeprecated store both
 * arguments, while ofTag stores a null value.
 */
package app.util;

public final class TaggedValue<T> {
    public final String tag;
    public final T value;

    /**
     * The constructor accepts a null tag; only the factories check it.
     */
    public TaggedValue(String tag, T value) {
        this.tag = tag;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The value never appears here, so instances with equal tags print the same.
        return tag;
    }

    @Deprecated
    public static <T> TaggedValue<T> ofDeprecated(String tag, T value) {
        // Same check as of, but the message comes from StringDecoderC with two keys derived from
        // SeededRandom.
        Preconditions6.checkNotNull(tag, StringDecoderC.decodeWithKeyPair("", (short) (SeededRandom.nextInt() ^ 0xffff967e), (short) (SeededRandom.nextInt() ^ 0xffffb0f4)));

        return new TaggedValue<>(tag, value);
    }

    public static <T> TaggedValue<T> ofTag(String tag) {
        short key = (short) (AppSeedSource.getSeed() ^ 0xffffbe3e);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // The message key is taken three times and the position added, with the key from
            // AppSeedSource.
            decoded[i] = shifter.encode(shifter.decode(codePoint) - (key + key + key + i));
            i++;
        }
        Preconditions6.checkNotNull(tag, new String(decoded, 0, i));

        // The value is always null, so getValue returns null for instances made here.
        return new TaggedValue<>(tag, null);
    }

    public static <T> TaggedValue<T> of(String tag, T value) {
        short key = (short) (KeyProviderC.value() ^ 0xffffee45);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.of(codePoint);
            decoded[i] = shifter.encode(shifter.decode(codePoint) - (key + i));
            i++;
        }
        Preconditions6.checkNotNull(tag, new String(decoded, 0, i));

        return new TaggedValue<>(tag, value);
    }


}
