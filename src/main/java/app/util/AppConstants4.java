/*
 * Holds three strings built once in the static initializer, next to three fixed values. Each
 * string comes from its own loop that maps every code point of an input to a shifted code point,
 * using short keys taken from seed providers. The first loop mixes in a repeating value from
 * ShortTable and a key that grows with the position. The second XORs its key with the position.
 * The third subtracts a tripled key plus the position. The variable delta_seed_one is reassigned
 * between loops, so each string uses only the keys set just before it.
 */
package app.util;

public final class AppConstants4 {


    public static final String TABLE_DECODED_TEXT;

    public static final int CACHE_VERSION = 1;
    public static final String XOR_DECODED_TEXT;
    public static final boolean DEBUG_ENABLED = false;
    public static final String OFFSET_DECODED_TEXT;
    static {
        // Two keys come from different seed sources, each XORed with a fixed mask before being
        // narrowed to short below.
        int triplex_key_from_seed_one = AppSeedSource.getSeed() ^ (0x6800296A ^ 0xf56a3570);
        int triplex_key_from_seed_two = SeedMixer.getSeedInt() ^ (0x4f8f2061 ^ 0x37a94f1c);

        short delta_seed_one = (short) (KeyProviderC.getSeedValue() ^ triplex_key_from_seed_one);
        short delta_seed_two = (short) (KeyProviderC.getSeedValue() ^ triplex_key_from_seed_two);
        int[] charCodes = new int["".length()];
        CharCursor cursor = new CharCursor("");

        int index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            int encoded = enumType.encodeValue(charCode);
            // Index modulo table length cycles through the table, so inputs longer than the table
            // reuse its values from the start.
            short tableValue = ShortTable.table[index % ShortTable.table.length];
            // The key term grows by delta_seed_two for each character, so equal input characters
            // at different positions give different output.
            charCodes[index] = enumType.decodeValue((tableValue ^ (delta_seed_one + delta_seed_one + index * delta_seed_two)) + encoded);
            index++;
        }
        // index, not the array length, bounds the string, so only the filled slots are used.
        TABLE_DECODED_TEXT = new String(charCodes, 0, index);
        delta_seed_one = (short) (AppSeedSource.getSeed() ^ (0x42189D78 ^ 0xbde7779a));
        charCodes = new int["".length()];
        cursor = new CharCursor("");
        index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            charCodes[index] = enumType.decodeValue((delta_seed_one ^ index) + enumType.encodeValue(charCode));
            index++;
        }
        XOR_DECODED_TEXT = new String(charCodes, 0, index);
        delta_seed_one = (short) (KeyProviderC.getSeedValue() ^ (0x25a2068d ^ 0x2634045d ^ 0xfc698c5a));
        charCodes = new int["".length()];
        cursor = new CharCursor("");
        index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            // Unlike the other two loops, this one subtracts the key term instead of adding it.
            charCodes[index] = enumType.decodeValue(enumType.encodeValue(charCode) - ((delta_seed_one + delta_seed_one + delta_seed_one) + index));
            index++;
        }
        OFFSET_DECODED_TEXT = new String(charCodes, 0, index);
    }
}
