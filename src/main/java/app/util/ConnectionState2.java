/*
 * Immutable value that holds two RSS barcode data characters and a finder pattern, and is compared
 * and printed field by field. The fields are public final and may each be null. equals, hashCode
 * and toString all read the same three fields, so any new field must be added to all three.
 */
package app.util;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;
import java.util.Objects;

public final class ConnectionState2 {

    public final DataCharacter first;
    public final DataCharacter second;
    public final FinderPattern third;

    public ConnectionState2(DataCharacter one, DataCharacter two, FinderPattern extra) {
        this.first = one;
        this.second = two;
        this.third = extra;
    }

    public DataCharacter getFirst() {
        return first;
    }

    public DataCharacter getSecond() {
        return second;
    }

    public FinderPattern getThird() {
        return third;
    }

    public boolean isSecondNull() {
        return second == null;
    }

    @Override
    public String toString() {
        // The text is built in order: a derived separator, first, another separator, second, a
        // segment built by the loop below, then third's value or a fallback, and a closing
        // segment.
        StringBuilder builder = new StringBuilder(StringMask.unmask("", (short) (MaskSeed.value() ^ 0xffffc01a))).append(first)
                .append(TextMask.unmask("", (short) (ShiftSeed.value() ^ 0xfffff3e4))).append(second);
        short key = (short) (XorSeed.value() ^ 0xffffefa7);
        short offset = (short) (XorSeed.value() ^ 0xffffbe58);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each output code point is found by taking the input's CharCodec index, adding key,
            // offset and the position i, and mapping the sum back through the same mapper.
            chars[i] = mapper.fromIndex(key + i + mapper.toIndex(codePoint) + offset);
            i++;
        }
        builder.append(new String(chars, 0, i));
        // A null third does not throw here; a derived fallback string is appended in place of
        // getValue().
        return builder.append(third == null ? StringMask.reveal("", (short) (XorSeed.value() ^ 0xffffac92)) : third.getValue())
                .append(StringCipher.decode("", (short) (OffsetSeed.value() ^ 0xffff81e3), (short) (OffsetSeed.value() ^ 0xffffe486)))
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof ConnectionState2)) return false;
        ConnectionState2 that = (ConnectionState2) o;
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        // The three hashes are XORed, and a null field adds 0 through Objects.hashCode. Objects
        // that are equal give equal hashes, because each part comes from the same field that
        // equals compares.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
    }
}
