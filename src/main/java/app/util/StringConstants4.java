/*
 * Holds a flag, a version number and three strings. The strings are computed once in the static
 * initializer from key providers and per-character transforms. Each code point is mapped through
 * its Utf8Category using keys mixed with its index.
 */
package app.util;

public final class StringConstants4 {

    /**
     * FLAG and VERSION are compile-time constants that callers inline, so changing them means
     * recompiling those callers.
     */
    public static final boolean FLAG = false;
    public static final int VERSION = 1;
    /**
     * NAME, PREFIX and SUFFIX are not constant expressions and are assigned only when the class is
     * initialized. An exception thrown by a key provider there surfaces as
     * ExceptionInInitializerError.
     */
    public static final String NAME;
    public static final String PREFIX;
    public static final String SUFFIX;

    // Decode the string constants.
    static {
        int key = KeyProviderE.getKey() ^ (0x22083b51 ^ 0xd886e61a);
        short s = (short) (SeededRandom.nextInt() ^ key);
        short s1 = (short) (SeededRandom.nextInt() ^ (0x6bd8ddd6 ^ 0x9427132e));
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int charAt = charCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(charAt);
            iArr[i] = kindOf.decodeValue(s + i + kindOf.encodeValue(charAt) + s1);
            i++;
        }
        NAME = new String(iArr, 0, i);
        PREFIX = AppUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^
                (0x333e9f3e ^ 0x2128134f ^ 0xede95a1b)));
        int seed = XorShiftState.seedValue() ^ 0xa08ec255;
        short s2 = (short) (RandomBits.getSeed() ^ seed);
        short s3 = (short) (RandomBits.getSeed() ^ (0x7e246b14 ^ 0x4d3b9ea5 ^ 0x331fdea2));
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i4 = 0;
        while (charCursor2.hasNext()) {
            int charAt2 = charCursor2.nextChar();
            Utf8Category kindOf2 = Utf8Category.kindOf(charAt2);
            int encodeValue2 = kindOf2.encodeValue(charAt2);
            short[] table = ShortTable.table;
            // For SUFFIX, each character also mixes in a ShortTable entry, chosen cyclically by
            // index.
            iArr2[i4] = kindOf2.decodeValue(
                    (table[i4 % table.length] ^ (s2 + s2 + i4 * s3)) + encodeValue2);
            i4++;
        }
        SUFFIX = new String(iArr2, 0, i4);
    }
}
