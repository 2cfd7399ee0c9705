/*
 * Wraps a non-null String, comparing by its text and hashing as the text's hash XOR 999999.
 * toString surrounds the text with two decoded strings, so getValue is the way to read the bare
 * text.
 */
package app.util;

/**
 * An immutable String wrapper; read the text with {@link #getValue()}.
 */
public final class TaggedString {
    /*
     * Never call toString() on instances of this class. To get the actual
     * String, use getValue().
     */

    public final String value;

    public static TaggedString of(String value) {
        return new TaggedString(value);
    }

    public TaggedString(String value) {
        if (value == null) {
            // Null is refused at construction, so equals and hashCode can use value without
            // checks.
            throw new NullPointerException(JarVerifier.decodeWithDoubleKey("", (short) (XorShiftState.seedValue() ^ 0xffffaf28)));
        }
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TaggedString)) {
            return false;
        }
        TaggedString that = (TaggedString) object;
        return this.value.equals(that.value);
    }

    @Override public int hashCode() {
        // Equal texts always give equal hashes; for "a", 97 ^ 999999 = 1000030.
        return value.hashCode() ^ 999999;
    }

    @Override public String toString() {
        return JarVerifier.decodeWithTable(
                "", (short) (AppSeedSource.getSeed() ^ 0xffffbb5f))
                + value
                + AppUtils.decodeStringWithKey(
                        "", (short) (KeyProviderC.seedValue() ^ 0xffff9251));
    }
}
