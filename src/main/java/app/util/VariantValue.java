/*
 * Pair of a ShortCode type and a MatchValue value. The text form depends on the numeric type code:
 * 1 gives the value's own text, 2 adds a prefix, 3 and 4 give fixed text, and any other code
 * prints that code followed by ')'. Copies made through clone or the copy constructor hold clones
 * of both parts.
 */
package app.util;

public class VariantValue implements Cloneable {
    public ShortCode type;
    public MatchValue value;

    public VariantValue(VariantValue vi) {
        // Both parts of the source are cloned, so the source must have a non-null type and value
        // or this throws NullPointerException.
        this.type = (ShortCode) vi.type.clone();
        this.value = (MatchValue) vi.value.clone();
    }

    public VariantValue(ShortCode type, MatchValue value) {
        // Stores the given references without copying them.
        this.type = type;
        this.value = value;
    }

    @Override
    public Object clone() {
        return new VariantValue(this);
    }

    @Override
    public String toString() {
        // Type codes 3 and 4 return text that does not depend on the value.
        if (this.type.type == 3) {
            short seedInt = (short) (SeededRandom.nextInt() ^ -30542);
            short seedInt2 = (short) (SeededRandom.nextInt() ^ -17355);
            int[] iArr = new int[" ".length()];
            CharCursor cursor = new CharCursor(" ");
            int num = 0;
            while (cursor.hasNext()) {
                int charLong = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(charLong);
                iArr[num] = decoder.decodeValue(seedInt + num + decoder.encodeValue(charLong) + seedInt2);
                num++;
            }
            return new String(iArr, 0, num);
        } else if (this.type.type == 2) {
            return new StringBuffer().append(AppUtils.decodeString("", (short) (KeyProviderC.getKey() ^ -14751))).append(this.value.toString()).toString();
        } else {
            if (this.type.type == 1) {
                // Type 1 yields the value's text with nothing added.
                return this.value.toString();
            }
            if (this.type.type == 4) {
                return CryptoUtils.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ -16604), (short) (XorShiftState.seedValue() ^ -2127));
            }
            // Unknown codes are shown with the number and a closing parenthesis, so type 7 ends in
            // "7)".
            return new StringBuffer().append(ActivityUtils.decodeXorText("", (short) (SeedProvider.seedValue() ^ -18773))).append(this.type.type).append(')').toString();
        }
    }
}
