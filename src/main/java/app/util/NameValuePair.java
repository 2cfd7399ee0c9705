/*
 * Holds an immutable name and value pair. Equality compares both fields through CacheUtil.equal.
 * The hash and the printed form use the same two fields, and either field may be null.
 */
package app.util;

/**
 * A name / value pair.
 *
 */
public final class NameValuePair {

    public final String name;
    public final String value;

    public NameValuePair(final String name, final String value) {
        super();
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object object) {
        if (object instanceof NameValuePair) {
            final NameValuePair that = (NameValuePair) object;
            return CacheUtil.equal(this.name, that.name)
                    && CacheUtil.equal(this.value, that.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts from 29, then folds in the value and then the name with multiplier 31, with a
        // null field counting as 0. Example: with both fields null the result is 29 * 31 * 31 =
        // 27869.
        int hash = 29;
        hash = hash * 31 + (this.value != null ? this.value.hashCode() : 0);
        hash = hash * 31 + (this.name != null ? this.name.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        // A null name is appended as the text "null" by StringBuilder, and so is a null value
        // further down.
        buffer.append(name);
        // decode the text placed between name and value
        short key = (short) (DecodeMask.value() ^ 0x4fea);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The separator is rebuilt one code point at a time, each shifted back by twice the
            // key plus its position.
            codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
            count++;
        }
        buffer.append(new String(codes, 0, count)).append(value).append(TextUnscrambler.unmask("", (short) (DecodeSeed.value() ^ 0xffffe78d)));
        return buffer.toString();
    }

}
