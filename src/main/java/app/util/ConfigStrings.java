/*
 * Holds four string constants that the static initializer computes once, from seed values and key
 * arithmetic. Three come from shared decoder helpers, and the separator is computed inline.
 */
package app.util;

public final class ConfigStrings {
    public static final String DEFAULT_PREFIX;
    public static final String DEFAULT_SEPARATOR;
    public static final String DEFAULT_SUFFIX;
    public static final String DEFAULT_TITLE;

    // The values are decoded when the class is loaded.
    static {
        int prefixMask = KeySeed.seedValue() ^ 0x92f27902;
        DEFAULT_PREFIX = DualKeyDecoder.decode("", (short) (KeySeed.seedValue() ^ (0x6c7fd61d ^ 0x781215c9 ^ 0xeb922d27)), (short) (KeySeed.seedValue() ^ prefixMask));
        int separatorMask = ShiftSeed.seedValue() ^ (0x58cab661 ^ 0xa24435f7);
        short shift = (short) (SeedProvider.seedValue() ^ (0x5d85bceb ^ 0xa27a26ac));
        short offset = (short) (SeedProvider.seedValue() ^ separatorMask);
        // The separator loop takes each code point of its source and converts it with its
        // Utf8Category. It subtracts the shift plus the position, adds the offset and converts
        // back, so each character's shift grows by one per position.
        int[] codes = new int["/".length()];
        CharCursor charCursor = new CharCursor("/");
        int index = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            codes[index] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (shift + index) + offset);
            index++;
        }
        DEFAULT_SEPARATOR = new String(codes, 0, index);
        DEFAULT_SUFFIX = SimpleDecoder.decode("", (short) (KeySeed.seedValue() ^ (0xe3980ba ^ 0x71a49090 ^ 0x806281b5)));
        DEFAULT_TITLE = JarVerifier.decodeWithDoubleKey("", (short) (MaskSeed.seedValue() ^ (0x7afac116 ^ 0x60c4884 ^ 0x83097799)));
    }
}
