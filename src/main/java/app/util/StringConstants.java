/*
 * Seven string constants computed once, in order, in the static initializer when the class is
 * first initialized. Each uses shifts derived from getSeed of several seed sources XORed with
 * constants. GAMMA and EPSILON come from decoder helpers, and the rest come from inline code-point
 * loops. If any step throws, class initialization fails with ExceptionInInitializerError, and
 * later uses of the class get NoClassDefFoundError.
 */
package app.util;

public class StringConstants {
    public static final String KEY_ALPHA;
    public static final String KEY_BETA;
    public static final String KEY_DELTA;
    public static final String KEY_EPSILON;
    public static final String KEY_ETA;
    public static final String KEY_GAMMA;
    public static final String KEY_ZETA;

    static {
        int i = SeedProvider.getSeed() ^ 0xfa8ed19b;
        int i1 = SeedGenerator.getSeed() ^ (0x2f901989 ^ 0x57b651f8);
        // The short casts keep only the low 16 bits of each XOR result.
        short s = (short) (KeyProviderA.getSeed() ^ i);
        short s1 = (short) (KeyProviderA.getSeed() ^ i1);
        int[] iArr = new int["".length()];
        AppUtils codePoints = new AppUtils("");
        int i2 = 0;
        while (codePoints.hasMore()) {
            int codePoint = codePoints.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            // Subtracts (s plus position) and then s1, so position 2 takes off s + 2 + s1.
            iArr[i2] = codec.app(codec.codeOf(codePoint) - (s + i2) - s1);
            i2++;
        }
        KEY_ALPHA = new String(iArr, 0, i2);
        int i3 = RandomBits.getSeed() ^ (0x17319c16 ^ 0x7a3c5f42);
        short s2 = (short) (BuildSeedSource.getSeed() ^ i3);
        short s3 = (short) (BuildSeedSource.getSeed() ^ (0x47b27de4 ^ 0x47b25bdf));
        int[] iArr1 = new int["".length()];
        AppUtils codePoints1 = new AppUtils("");
        int i4 = 0;
        while (codePoints1.hasMore()) {
            int codePoint = codePoints1.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            int code = codec.codeOf(codePoint);
            short[] table = ShortTable.table;
            // By precedence this is the table entry at position mod table length XOR (position
            // times s3 plus s2). The table index wraps past its length.
            iArr1[i4] = codec.app(code - (table[i4 % table.length] ^ i4 * s3 + s2));
            i4++;
        }
        KEY_BETA = new String(iArr1, 0, i4);
        int i5 = SaltSource.getSeed() ^ 0x108d8876;
        // GAMMA comes from a helper given one seed-derived short.
        KEY_GAMMA = StringDecoder.decodeStringOffset("",
                (short) (BuildSeedSource.getSeed() ^ i5));
        int i6 = KeyProviderA.getSeed() ^ 0xa08e8695;
        int i7 = BuildSeedSource.getSeed() ^ 0xba01277a;
        short s4 = (short) (BuildSeedSource.getSeed() ^ i6);
        short s5 = (short) (BuildSeedSource.getSeed() ^ i7);
        int[] iArr2 = new int["".length()];
        AppUtils codePoints2 = new AppUtils("");
        int i8 = 0;
        while (codePoints2.hasMore()) {
            int codePoint = codePoints2.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            // Subtracts (position times s5) XOR s4.
            iArr2[i8] = codec.app(codec.codeOf(codePoint) - (i8 * s5 ^ s4));
            i8++;
        }
        KEY_DELTA = new String(iArr2, 0, i8);
        int i9 = RandomBits.getSeed() ^ 0x92f23421;
        int i10 = SeedProvider.getSeed() ^ (0x48786f95 ^ 0xb2f6aa17);
        // EPSILON comes from a helper given two seed-derived shorts.
        KEY_EPSILON = StringDecoderC.decode("", (short) (MaskSource.getSeed() ^ i9), (short) (MaskSource.getSeed() ^ i10));
        int i11 = SeedGenerator.getSeed() ^ 0x7826682b;
        short s6 = (short) (NonceSource.getSeed() ^ i11);
        int[] iArr3 = new int["".length()];
        AppUtils codePoints3 = new AppUtils("");
        int i12 = 0;
        while (codePoints3.hasMore()) {
            int codePoint = codePoints3.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            // Subtracts twice s6 plus the position.
            iArr3[i12] = codec.app(codec.codeOf(codePoint) - (s6 + s6 + i12));
            i12++;
        }
        KEY_ZETA = new String(iArr3, 0, i12);
        int i13 = SaltSource.getSeed() ^ (0x5539b753 ^ 0x45b477e2);
        short s7 = (short) (BuildSeedSource.getSeed() ^ i13);
        int[] iArr4 = new int["".length()];
        AppUtils codePoints4 = new AppUtils("");
        int i14 = 0;
        while (codePoints4.hasMore()) {
            int codePoint = codePoints4.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            // Adds rather than subtracts: twice s7 plus the position is added to each code.
            iArr4[i14] = codec.app(s7 + s7 + i14 + codec.codeOf(codePoint));
            i14++;
        }
        KEY_ETA = new String(iArr4, 0, i14);
    }
}
