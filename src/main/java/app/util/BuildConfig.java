package app.util;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String TOKEN_A;
    public static final String TOKEN_B;
    public static final String TOKEN_C;
    public static final String TOKEN_D;
    public static final int VERSION_CODE = 10001191;

    static {
        int iSeedInt = RuntimeSeed.getSeedInt() ^ 0x7826095e;
        TOKEN_A = ApkPathResolver.decodeXorText("", (short) (RuntimeSeed.getSeedInt() ^ iSeedInt));
        int iKeyValue = KeyProviderC.getKeyValue() ^ (0x11a735aa ^ 0xf06fd8c7);
        short seed = (short) (RandomBits.getSeed() ^ iKeyValue);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[count] = category.decodeValue(category.encodeValue(code) - (seed + seed + seed + count));
            count++;
        }
        TOKEN_B = new String(codes, 0, count);
        short seedValue = (short) (SeedGenerator.getSeed() ^ (0x1606c943 ^ 0xe9f958cd));
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int code2 = cursor2.nextChar();
            Utf8Category category2 = Utf8Category.kindOf(code2);
            codes2[count2] = category2.decodeValue(category2.encodeValue(code2) - (seedValue + count2));
            count2++;
        }
        TOKEN_C = new String(codes2, 0, count2);
        short seed2 = (short) (SeedGenerator.getSeed() ^ (0x67992ecc ^ 0x7094bf94 ^ 0xe8f277da));
        short seed3 = (short) (SeedGenerator.getSeed() ^ (0x3707d330 ^ 0xc8f819d0));
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int count3 = 0;
        while (cursor3.hasNext()) {
            int code3 = cursor3.nextChar();
            Utf8Category category3 = Utf8Category.kindOf(code3);
            codes3[count3] = category3.decodeValue((count3 * seed3 ^ seed2) + category3.encodeValue(code3));
            count3++;
        }
        TOKEN_D = new String(codes3, 0, count3);
    }
}
