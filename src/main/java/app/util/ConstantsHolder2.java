/*
 * Holds one string computed once, when the class is initialized, from two seed-derived values.
 */
package app.util;

public final class ConstantsHolder2 {
    public static final String textConstant;

    static {
        short key = (short) (XorShiftState.seedValue() ^ (0x7c7c3943 ^ 0x59dad267 ^ 0xda596540));
        short step = (short) (XorShiftState.seedValue() ^ (0x4013e1bb ^ 0xbfec3fee));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(codePoint);
            // The offset added to each code point's encoded value is (index * step) XOR key, so it
            // changes with the character's position.
            chars[index] = kindOf.decodeValue((index * step ^ key) + kindOf.encodeValue(codePoint));
            index++;
        }
        textConstant = new String(chars, 0, index);
    }
}
