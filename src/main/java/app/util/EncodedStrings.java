/*
 * Computes three constant strings once, when the class loads. tagA is built inline by a
 * per-character transform that uses seed-derived salts and ShortTable. tagB and tagC come from the
 * ApkPathResolver rebuild helpers, each given its own seed-derived key.
 */
package app.util;

public class EncodedStrings {
    public static final String tagA;
    public static final String tagB;
    public static final String tagC;

    static {
        String temp = "";
        int magic = KeyProviderC.keyValue() ^ 0x92f23e7b;
        short saltK = (short) (SeededRandom.seed() ^ (0x6e35306a ^ 0x91cae9c0));
        short saltV = (short) (SeededRandom.seed() ^ magic);
        int[] out = new int[temp.length()];
        CharCursor it = new CharCursor(temp);
        int index = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            int encoded = enc.encodeValue(ch);
            // Adds the table entry at index mod table length, XORed with 2 * saltK + index *
            // saltV, to the character's encoded value and decodes the sum.
            out[index]
                    = enc.decodeValue((ShortTable.table[index % ShortTable.table.length] ^ (saltK + saltK + index * saltV)) + encoded);
            index++;
        }
        tagA = new String(out, 0, index);
        String temp2 = "";
        tagB = ApkPathResolver.rebuildA(
                temp2, (short) (SeededRandom.seed() ^ (0x79d47533 ^ 0x862bfda7))
        );
        String temp3 = "";

        tagC = ApkPathResolver.rebuildB(temp3, (short) (SeedGenerator.getSeed() ^ (0xe9ab339 ^ 0x7e9d8d57 ^ 0x7007004d)));
    }
}
