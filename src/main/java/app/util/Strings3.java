/*
 * Holds constants whose three string values are decoded once, when the class initializes, from
 * keys built from seed methods XORed with constants.
 */
package app.util;

public final class Strings3 {
    public static final boolean DEBUG = false;
    public static final String LABEL;
    public static final String MESSAGE;
    public static final String TITLE;
    public static final int VERSION = 1;

    static {
        String str = StringDecoderC.decodeWithKeyPair("", (short) (SeedSupplier.getSeed() ^ (0x1114fd18 ^ 0x3f17c44c ^ 0xd1fcad55)), (short) (SeedSupplier.getSeed() ^ (0x7956652c ^ 0x13322479 ^ 0x959bfc11)));
        LABEL = str;
        String str2 = StringDecoderA.decodeString("", (short) (SeedHolder.getSeedInt() ^ (0x2820c4bf ^ 0x7bad85bd ^ 0xac728ba7)), (short) (SeedHolder.getSeedInt() ^ (0x4c7c089e ^ 0xb383bcc2)));
        TITLE = str2;
        int xorMask = SeedProvider.seedValue() ^ 0xef721e58;
        int ivMask = SeedGenerator.getSeed() ^ 0x9d6a5336;
        // xorMask already contains seedValue(), so if that method returns the same value on both
        // calls the seed cancels out and xorKey depends only on the constant; ivKey mixes
        // SeedProvider and SeedGenerator seeds.
        short xorKey = (short) (SeedProvider.seedValue() ^ xorMask);
        short ivKey = (short) (SeedProvider.seedValue() ^ ivMask);
        int[] concealedCodePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int cp = charCursor.nextChar();
            Utf8Category cipher = Utf8Category.kindOf(cp);
            // Each code point is shifted down by xorKey plus its position and by ivKey.
            concealedCodePoints[i] = cipher.decodeValue(cipher.encodeValue(cp) - (xorKey + i) - ivKey);
            i++;
        }
        MESSAGE = new String(concealedCodePoints, 0, i);
    }
}
