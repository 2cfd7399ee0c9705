/*
 * Holds four string constants, each built once during class initialization by decoding text with
 * keys derived from seed sources. The first three use separate decoder helpers; the last is
 * decoded inline.
 */
package app.util;

public class ConstantStrings {
    public static final String KEY_PRIMARY;
    public static final String KEY_QUATERNARY;
    public static final String KEY_SECONDARY;
    public static final String KEY_TERTIARY;

    static {
        KEY_PRIMARY = JarVerifier.decode("", (short) (DeviceSeedSource.getSeed() ^ (0x6b5b1f57 ^ 0x6b5b224f)));
        int mask = ConfigSeedSource.getSeed() ^ (0x3d10f29 ^ 0x1de635b7);
        KEY_SECONDARY = AppUtils.decode("", (short) (XorShiftState.seedValue() ^ mask));
        KEY_TERTIARY = LegacyUtils.decode("", (short) (SeededRandom.nextInt() ^ (0x4c0cab4e ^ 0x92547ee ^ 0xbad65fe9)));
        short s = (short) (ConfigSeedSource.getSeed() ^ (0x4f4e0d4e ^ 0xb0b19d2e));
        short s2 = (short) (ConfigSeedSource.getSeed() ^ (0x68ca5435 ^ 0x9735a6a1));
        // Decodes the last key code point by code point.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            Utf8Category type = Utf8Category.kindOf(next);
            // Adding s, s2 and the position shifts each code point, so the same input character
            // gives different output at each position.
            codePoints[index] = type.decodeValue(s + index + type.encodeValue(next) + s2);
            index++;
        }
        KEY_QUATERNARY = new String(codePoints, 0, index);
    }
}
