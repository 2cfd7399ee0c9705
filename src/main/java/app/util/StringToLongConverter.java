/*
 * Converts strings to Long and Long back to strings, with one shared INSTANCE that survives
 * serialization.
 */
package app.util;

import java.io.Serializable;

public final class StringToLongConverter extends TwoWayConverter<Long, String> implements Serializable {
    public static final long serialVersionUID = 1;
    public static final StringToLongConverter INSTANCE = new StringToLongConverter();

    @Override
    public Long doForward(String str) {
        // Long.decode accepts a sign and 0x, # or leading-0 octal prefixes: "0x1F" gives 31 and
        // "010" gives 8, and unparsable text throws NumberFormatException.
        return Long.decode(str);
    }

    @Override
    public String doBackward(Long l) {
        // Output is always decimal, so "0x1F" goes forward to 31 and back as "31".
        return l.toString();
    }

    private Object readResolve() {
        // Deserialization yields the shared INSTANCE instead of a new object.
        return INSTANCE;
    }

    @Override
    public String toString() {
        return TextDecoder.decodeWithKeyPair("", (short) (SeedSource.seedValue() ^ 0xffff8da5),
                (short) (SeedSource.seedValue() ^ 0xffff9b18));
    }
}
