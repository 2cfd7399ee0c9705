/*
 * Holds eight string constants, each computed once in the static initializer when the class loads.
 * Five come from inline loops that walk an encoded literal one character at a time and shift each
 * value by a key taken from a seed provider. The other three come from decoder helpers given the
 * same kind of key. The loops differ only in how the per-character shift is formed: some add the
 * index, others mix in entries of ShortTable.table.
 */
package app.util;

public final class Constants5 {
    public static final String EIGHTH_TEXT;
    public static final String FIFTH_TEXT;
    public static final String FIRST_TEXT;
    public static final String FOURTH_TEXT;
    public static final String SECOND_TEXT;
    public static final String SEVENTH_TEXT;
    public static final String SIXTH_TEXT;
    public static final String THIRD_TEXT;

    static {
        // The XOR result is narrowed to a short, so only its low 16 bits take part in the shift.
        short seedValue = (short) (XorShiftState.seedValue() ^ (0x4106cfec ^ 0x2f5af487 ^ 0x91a3efd8));
        // The output array has the input's length, which relies on each input character yielding
        // exactly one output code.
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            // Each character becomes a number through its CharDecoder kind, drops by twice the key
            // plus its position, and is mapped back. For example, with key 3 at index 2 the value
            // drops by 8.
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (seedValue + seedValue + i));
            i++;
        }
        // Only the first i entries hold decoded codes, so the String takes exactly that many.
        FIRST_TEXT = new String(iArr, 0, i);
        short keySeed = (short) (KeyProviderC.getKeySeed() ^ (0x69e6969a ^ 0x967d519 ^ 0x9f7ee3bf));
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            CharDecoder kindOf2 = CharDecoder.kindOf(nextChar2);
            // This loop adds the shift instead of subtracting it.
            iArr2[i2] = kindOf2.decodeValue(keySeed + keySeed + i2 + kindOf2.encodeValue(nextChar2));
            i2++;
        }
        SECOND_TEXT = new String(iArr2, 0, i2);
        short seedInt = (short) (MersenneTwister.getSeedInt() ^ (0x59ba8496 ^ 0x19efde11 ^ 0xbfaaff94));
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int nextChar3 = charCursor3.nextChar();
            CharDecoder kindOf3 = CharDecoder.kindOf(nextChar3);
            int encodeValue = kindOf3.encodeValue(nextChar3);
            short[] sArr = ShortTable.table;
            // By Java precedence this is table[i % length] XOR (seedInt + i). The modulo cycles
            // the table, so index 5 with a four-entry table uses entry 1.
            iArr3[i3] = kindOf3.decodeValue(encodeValue - (sArr[i3 % sArr.length] ^ seedInt + i3));
            i3++;
        }
        THIRD_TEXT = new String(iArr3, 0, i3);
        short nextInt = (short) (SeededRandom.nextInt() ^ (0x2d68fed6 ^ 0xd2973f00));
        int[] iArr4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int nextChar4 = charCursor4.nextChar();
            CharDecoder kindOf4 = CharDecoder.kindOf(nextChar4);
            int encodeValue2 = kindOf4.encodeValue(nextChar4);
            short[] sArr2 = ShortTable.table;
            // Here the XOR operand is nextInt + nextInt + i, and the result is added to the value.
            iArr4[i4] = kindOf4.decodeValue((sArr2[i4 % sArr2.length] ^ nextInt + nextInt + i4) + encodeValue2);
            i4++;
        }
        FOURTH_TEXT = new String(iArr4, 0, i4);
        FIFTH_TEXT = LegacyUtils.decodeStringOffset("", (short) (KeyProviderE.getKeySeed() ^ (0x7d0fa3eb ^ 0x7d0f89b9)));
        // seedMask is kept as a full int, but the call below narrows its XOR with the key seed to
        // a short.
        int seedMask = MersenneTwister.getSeedInt() ^ 0x87d9d543;
        SIXTH_TEXT = StringDecoderC.decodeMixed("", (short) (KeyProviderE.getKeySeed() ^ (0x7e9ec881 ^ 0x7e9ec97d)), (short) (KeyProviderE.getKeySeed() ^ seedMask));
        SEVENTH_TEXT = AppUtils.decodeString("", (short) (RandomBits.getSeed() ^ (0x2feb0d6e ^ 0x30adbb76 ^ 0x1f46d423)));
        int seed = RandomBits.getSeed() ^ (0x1c475431 ^ 0x59b98e30);
        // The last loop uses two keys: seedValue2 is doubled and added, and seedValue3 is
        // multiplied by the position.
        short seedValue2 = (short) (SeedProvider.seedValue() ^ seed);
        short seedValue3 = (short) (SeedProvider.seedValue() ^ (0xd75adcd ^ 0xf28a6c1c));
        int[] iArr5 = new int["".length()];
        CharCursor charCursor5 = new CharCursor("");
        int i5 = 0;
        while (charCursor5.hasNext()) {
            int nextChar5 = charCursor5.nextChar();
            CharDecoder kindOf5 = CharDecoder.kindOf(nextChar5);
            int encodeValue3 = kindOf5.encodeValue(nextChar5);
            short[] sArr3 = ShortTable.table;
            // At index 0 the multiplied key drops out, so the first character's shift depends only
            // on the first table entry and the doubled seedValue2.
            iArr5[i5] = kindOf5.decodeValue((sArr3[i5 % sArr3.length] ^ seedValue2 + seedValue2 + i5 * seedValue3) + encodeValue3);
            i5++;
        }
        EIGHTH_TEXT = new String(iArr5, 0, i5);
    }
}
