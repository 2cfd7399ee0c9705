/*
 * Immutable pair of a non-null PolicyProvider key and a nullable value, with value-based equals,
 * hashCode and toString. Equality requires the same runtime class and compares both fields through
 * EqualityUtil. hashCode combines the same two fields, so equal pairs hash alike.
 */
package app.util;

import javax.annotation.Nullable;

public final class KeyValue {
    public final PolicyProvider key;

    @Nullable
    public final Object value;

    /**
     * The key is passed to Preconditions6.checkNotNull together with a message text built
     * beforehand. The value is stored as given and may be null.
     */
    public KeyValue(PolicyProvider key, @Nullable Object value) {
        short seed = (short) (SeedProvider.seedValue() ^ 0xffff8dee);
        short offset = (short) (SeedProvider.seedValue() ^ 0xffff8d62);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            chars[index] = category.decodeValue(seed + index + category.encodeValue(ch) - offset);
            index++;
        }
        this.key = app.util.Preconditions6.checkNotNull(key, new String(chars, 0, index));
        this.value = value;
    }

    public PolicyProvider getKey() {
        return this.key;
    }

    @Nullable
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rejects null and every other type before the cast below.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyValue other = (KeyValue) obj;
        return EqualityUtil.equal(this.key, other.key) && EqualityUtil.equal(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(this.key, this.value);
    }

    /**
     * Renders through a toString helper from ContextHolder2, adding the key and then the value as
     * labeled entries.
     */
    @Override
    public String toString() {
        FormattedSink formattedSink = ContextHolder2.toStringHelper(this);
        PolicyProvider nameResolver = this.key;
        FormattedSink withKey = formattedSink.add(StringDecoderB.decodeWithKeys("", (short) (SeedGenerator.getSeed() ^ 0xffff9e87), (short) (SeedGenerator.getSeed() ^ 0xffff8969)), nameResolver);
        Object obj2 = this.value;
        return withKey.add(StringDecoderE.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffffa29f), (short) (XorShiftState.seedValue() ^ 0xffff8dce)), obj2)
                .toString();
    }
}
