/*
 * Holds label constants: a literal, a fixed limit and flag, and three strings computed once in the
 * static initializer. Those three are built from seed-derived 16-bit keys, so their values depend
 * on the seed sources at class load.
 */
package app.util;

public final class StringConstants2 {
    public static final String LABEL_A = "";
    public static final String LABEL_B;
    public static final String LABEL_C;
    public static final String LABEL_D;
    public static final int LABEL_LIMIT = 19;
    public static final boolean LABEL_FLAG = false;

    static {
        int pairKey = SeedSupplier.value() ^ 0xfa8e97f2;
        // LABEL_B comes from decodeStringPair with two keys, each a MersenneTwister seed XORed
        // with a mask.
        LABEL_B = StringDecoderC.decodeStringPair("", (short) (MersenneTwister.getSeedInt() ^ pairKey), (short) (MersenneTwister.getSeedInt() ^ (0x1966acb2 ^ 0x78c60231 ^ 0x9e5f1937)));
        int mask = MersenneTwister.getSeedInt() ^ 0x782656a0;
        // The key combines two seed calls, a MersenneTwister value masking the SeedGenerator seed,
        // truncated to 16 bits.
        short key = (short) (SeedGenerator.getSeed() ^ mask);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasMore()) {
            int ch = cursor.nextChar();
            CharCodec mapper = CharCodec.of(ch);
            // Subtracts twice the key plus the position from each code, while LABEL_D's loop below
            // adds twice its offset plus the position.
            codes[count] = mapper.fromCode(mapper.toCode(ch) - (key + key + count));
            count++;
        }
        LABEL_C = new String(codes, 0, count);
        short offset = (short) (SeedGenerator.getSeed() ^ (0x461c15f2 ^ 0xb9e38f84));
        int[] offsetCodes = new int["".length()];
        CharCursor offsetCursor = new CharCursor("");
        int offsetCount = 0;
        while (offsetCursor.hasMore()) {
            int ch = offsetCursor.nextChar();
            CharCodec mapper = CharCodec.of(ch);
            offsetCodes[offsetCount] = mapper.fromCode(offset + offset + offsetCount + mapper.toCode(ch));
            offsetCount++;
        }
        LABEL_D = new String(offsetCodes, 0, offsetCount);
    }
}
