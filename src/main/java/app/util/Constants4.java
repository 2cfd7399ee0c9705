/*
 * Holds sixteen string constants computed in a static initializer, plus an empty-string constant
 * and one taken from the XML parser's symbol table. Each computed value comes either from a helper
 * decode call or from an inline loop. The loop reads the input's code points, maps each to an
 * index through CharCodec, shifts that index by an amount built from a seed-derived key and the
 * position, and maps it back. Results are interned, so equal values share one instance across the
 * program.
 */
package app.util;

public class Constants4 {

    public static final String EMPTY = "";

    /** The prefix of namespace declarations, as the parser's symbol table holds it. */
    public static final String MD5_ALGORITHM = org.apache.xerces.util.XMLSymbols.PREFIX_XMLNS;

    public static final String FIRST_TEXT;

    public static final String SECOND_TEXT;

    public static final String THIRD_TEXT;

    public static final String FOURTH_TEXT;

    public static final String FIFTH_TEXT;

    public static final String SIXTH_TEXT;

    public static final String SEVENTH_TEXT;

    public static final String EIGHTH_TEXT;

    public static final String NINTH_TEXT;

    public static final String TENTH_TEXT;

    public static final String ELEVENTH_TEXT;

    public static final String TWELFTH_TEXT;

    public static final String THIRTEENTH_TEXT;

    public static final String FOURTEENTH_TEXT;

    public static final String FIFTEENTH_TEXT;

    public static final String SIXTEENTH_TEXT;

    // The values are decoded once, when the class is loaded.
    static {
        {
            // Both values are SeedAlpha.value() XORed with a constant and cut to 16 bits by the
            // cast. In the shift below they are widened back to int, so seed + seed + index * step
            // does not wrap at 16 bits.
            short seed = (short) (SeedAlpha.value() ^ 0xffffb661);
            short step = (short) (SeedAlpha.value() ^ 0xffffc2bf);
            // The array is sized by the input's char count, which is never smaller than its code
            // point count, because a surrogate pair is two chars but one code point. Only the
            // first index slots get filled.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                // The codec is chosen separately for each code point, so each character is shifted
                // within its own codec's index range.
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int offset = mapper.toIndex(codePoint);
                short[] keys = KeyTable.KEYS;
                // The shift XORs a KeyTable entry, cycling by index modulo the table length, with
                // a term that grows with the position, and adds the result to the index.
                codePoints[index] = mapper.fromIndex((keys[index % keys.length] ^ (seed + seed + index * step)) + offset);
                index++;
            }
            // Only the filled prefix of the array becomes the string.
            FIRST_TEXT = new String(codePoints, 0, index).intern();
        }
        {
            short key = (short) (SeedBeta.value() ^ 0x5130);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // The key XORed with the position is added, so the same character at positions 0
                // and 1 receives different shifts.
                codePoints[index] = mapper.fromIndex((key ^ index) + mapper.toIndex(codePoint));
                index++;
            }
            SECOND_TEXT = new String(codePoints, 0, index).intern();
        }
        {
            short key = (short) (SeedGamma.value() ^ 0xffffcc41);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Subtracts three times the key plus the position from each index.
                codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + index));
                index++;
            }
            THIRD_TEXT = new String(codePoints, 0, index).intern();
        }
        {
            short key = (short) (SeedDelta.value() ^ 0xffffec47);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Subtracts the key plus the position from each index.
                codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + index));
                index++;
            }
            FOURTH_TEXT = new String(codePoints, 0, index).intern();
        }
        {
            short key = (short) (SeedDelta.value() ^ 0xffff9c83);
            short step = (short) (SeedDelta.value() ^ 0xffff9304);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Adds (index * step) XOR key to each index.
                codePoints[index] = mapper.fromIndex(((index * step) ^ key) + mapper.toIndex(codePoint));
                index++;
            }
            FIFTH_TEXT = new String(codePoints, 0, index).intern();
        }
        // SIXTH_TEXT through NINTH_TEXT come from helper methods that take one or two seed-derived
        // shorts instead of an inline loop.
        SIXTH_TEXT = CryptoUtils.decode("", (short) (SeedEpsilon.value() ^ 0x698e),
                (short) (SeedEpsilon.value() ^ 0x3b1a)).intern();
        SEVENTH_TEXT = ApkPathResolver.decode("", (short) (SeedDelta.value() ^ 0xffffd068),
                (short) (SeedDelta.value() ^ 0xffff9bf4)).intern();
        EIGHTH_TEXT = LegacyUtils.decode("", (short) (SeedGamma.value() ^ 0xfffffd61),
                (short) (SeedGamma.value() ^ 0xffffaa3a)).intern();
        NINTH_TEXT = AppUtils.decodeWithKey("", (short) (SeedAlpha.value() ^ 0xffffa098)).intern();
        {
            short key = (short) (SeedAlpha.value() ^ 0xffff85aa);
            short step = (short) (SeedAlpha.value() ^ 0xffffbbf8);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Subtracts (index * step) XOR key, the subtracting counterpart of the FIFTH_TEXT
                // formula.
                codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - ((index * step) ^ key));
                index++;
            }
            TENTH_TEXT = new String(codePoints, 0, index).intern();
        }
        ELEVENTH_TEXT = PropertyContext.decode("", (short) (SeedDelta.value() ^ 0xffffd704),
                (short) (SeedDelta.value() ^ 0xffffd5c0)).intern();
        {
            short key = (short) (SeedZeta.value() ^ 0xffff9a7e);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Subtracts twice the key plus the position from each index.
                codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + index));
                index++;
            }
            TWELFTH_TEXT = new String(codePoints, 0, index).intern();
        }
        {
            short key = (short) (SeedBeta.value() ^ 0x7799);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Adds twice the key plus the position to each index.
                codePoints[index] = mapper.fromIndex(key + key + index + mapper.toIndex(codePoint));
                index++;
            }
            THIRTEENTH_TEXT = new String(codePoints, 0, index).intern();
        }
        {
            short key = (short) (SeedGamma.value() ^ 0xffffc0a2);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                int offset = mapper.toIndex(codePoint);
                short[] keys = KeyTable.KEYS;
                // Subtracts a cycling KeyTable entry XORed with the key plus the position.
                codePoints[index] = mapper.fromIndex(offset - (keys[index % keys.length] ^ (key + index)));
                index++;
            }
            FOURTEENTH_TEXT = new String(codePoints, 0, index).intern();
        }
        // The last two values again come from single-key helper methods.
        FIFTEENTH_TEXT = AppUtils.decodeWithOffset("", (short) (SeedEpsilon.value() ^ 0x696f)).intern();
        SIXTEENTH_TEXT = LegacyUtils.decodeWithKey("", (short) (SeedGamma.value() ^ 0xfffff549)).intern();
    }
}
