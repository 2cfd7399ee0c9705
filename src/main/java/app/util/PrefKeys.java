/*
 * Holds fixed preference values plus two strings built in the static initializer. The first comes
 * from TextTableDecoder with a key that mixes two seed sources. The second comes from a character
 * loop that adds, to each code point, the repeating ShortTable value XORed with a key that grows
 * with the position.
 */
package app.util;

public final class PrefKeys {
    public static final int NO_VALUE = -1;
    public static final String KEY_PRIMARY = "";
    public static final String KEY_SECONDARY = "";
    public static final boolean ENABLED_FLAG = false;
    public static final String TABLE_DECODED_TEXT;
    public static final String MIXED_DECODED_TEXT;

    static {
        // The key for the first string XORs two seed sources with a fixed mask and is narrowed to
        // short on the next line.
        int triplex_key_from_seed = XorShiftState.seedValue() ^ 0xa08ebd84;
        TABLE_DECODED_TEXT = TextTableDecoder.decodeWithTable("", (short) (triplex_key_from_seed ^ RandomBits.getSeed()));
        short delta_seed = (short) (SeededRandom.nextInt() ^ (0x26fc50f3 ^ 0x59d968af ^ 0x80da9e6f));
        int[] charCodes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            int encoded = enumType.encodeValue(charCode);
            // Index modulo table length wraps the table, so longer inputs reuse its values from
            // the start.
            short tableValue = ShortTable.table[index % ShortTable.table.length];
            charCodes[index] = enumType.decodeValue(encoded + (tableValue ^ (delta_seed + delta_seed + index)));
            index++;
        }
        MIXED_DECODED_TEXT = new String(charCodes, 0, index);
    }
}
