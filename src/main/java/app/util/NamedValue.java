/*
 * The static initializer computes the marker strings and the set of valid types once. Each comes
 * from a per-character loop or a decoder helper keyed by a seed class, and the two sample
 * instances are built from those markers afterwards. toBytes writes a header, the key, a separator
 * and the value through a computed format pattern and charset. parse checks a computed prefix,
 * drops two characters and splits the rest at the first computed separator. encode and decode only
 * convert between strings and bytes with computed charset names.
 */
package app.util;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

// Holds a key and an optional value and converts the pair to and from bytes.
public final class NamedValue implements ByteEncodable {
    public static final String PREFIX;
    public static final String SEPARATOR;
    public static final String SUFFIX;
    public static final String KEY_ONLY_MARK;
    public static final String VALUE_MARK;
    public static final String PAIR_MARK;
    public static final Set<TaggedString> VALID_TYPES;

    static {
        // The seed value XORed with a constant and cast to short keeps only the low 16 bits; that
        // result is the mask used below.
        short mask = (short) (BaseSeed.value() ^ 0x372e);
        // The array is sized by the literal's length and filled from index 0; new String later
        // uses only the first index entries.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Each character is mapped to a numeric code by the codec chosen for it, lowered by
            // mask XOR its position, and mapped back by the same codec.
            codes[index] = codec.fromCode(codec.toCode(ch) - (mask ^ index));
            index++;
        }
        PREFIX = new String(codes, 0, index);
        // These two come from helper decoders, each given a literal and two 16-bit keys derived
        // from the same seed with different constants.
        SEPARATOR = PairDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffca27), (short) (MaskSeed.value() ^ 0xfffff382));
        SUFFIX = DualDecoder.decode("", (short) (OffsetSeed.value() ^ 0xffffd4d0), (short) (OffsetSeed.value() ^ 0xffffb28f));

        short mask1 = (short) (ShiftSeed.value() ^ 0xffffedb4);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Here the adjustment is twice the mask plus the position, subtracted from the code.
            codes1[index1] = codec.fromCode(codec.toCode(ch) - (mask1 + mask1 + index1));
            index1++;
        }
        String keyOnlyStart = new String(codes1, 0, index1);
        short mask2 = (short) (StepSeed.value() ^ 0xffffcd6b);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes2[index2] = codec.fromCode(mask2 + mask2 + index2 + codec.toCode(ch));
            index2++;
        }
        // The key-only marker joins two separately computed halves through TextCombiner; the
        // second half adds the mask amount instead of subtracting it.
        KEY_ONLY_MARK = TextCombiner.combine(keyOnlyStart, new String(codes2, 0, index2));

        short mask3 = (short) (OffsetSeed.value() ^ 0xffff83d8);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            // Java binds + tighter than ^, so this subtracts keys[i % keys.length] XOR (mask3 +
            // index3); at index 5 with a table of 4 keys it uses keys[1].
            codes3[index3] = codec.fromCode(code - (keys[index3 % keys.length] ^ mask3 + index3));
            index3++;
        }
        String valueStart = new String(codes3, 0, index3);
        short mask4 = (short) (BiasSeed.value() ^ 0xffffc8e2);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int index4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            // The same precedence applies: the key XOR (2 * mask4 + index4) is added to the code,
            // and the key table is reused cyclically by position.
            codes4[index4] = codec.fromCode((keys[index4 % keys.length] ^ mask4 + mask4 + index4) + code);
            index4++;
        }
        VALUE_MARK = TextCombiner.combine(valueStart, new String(codes4, 0, index4));

        short mask5 = (short) (StepSeed.value() ^ 0xffffeb01);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int index5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes5[index5] = codec.fromCode(mask5 + mask5 + mask5 + index5 + codec.toCode(ch));
            index5++;
        }
        String pairStart = new String(codes5, 0, index5);
        short mask6 = (short) (BiasSeed.value() ^ 0xffffb7df);
        short shift6 = (short) (BiasSeed.value() ^ 0xffff8890);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int index6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.next();
            CharCodec codec = CharCodec.forChar(ch);
            // mask6 and shift6 both come from the same seed and are added to the code together
            // with the position.
            codes6[index6] = codec.fromCode(mask6 + index6 + codec.toCode(ch) + shift6);
            index6++;
        }
        PAIR_MARK = TextCombiner.combine(pairStart, new String(codes6, 0, index6));

        // Exactly two type tags are computed below and stored in this array.
        TaggedString[] types = new TaggedString[2];
        short mask7 = (short) (OffsetSeed.value() ^ 0xffffe59c);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int index7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes7[index7] = codec.fromCode(mask7 + index7 + codec.toCode(ch));
            index7++;
        }
        types[0] = TaggedString.of(new String(codes7, 0, index7));
        short mask8 = (short) (ShiftSeed.value() ^ 0xffffe78f);
        short shift8 = (short) (ShiftSeed.value() ^ 0xffffeda6);
        int[] codes8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int index8 = 0;
        while (cursor8.hasNext()) {
            int ch = cursor8.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            // index8 * shift8 is evaluated first and added to twice mask8, and that sum is XORed
            // with the cycling key before being added to the code.
            codes8[index8] = codec.fromCode((keys[index8 % keys.length] ^ mask8 + mask8 + index8 * shift8) + code);
            index8++;
        }
        types[1] = TaggedString.of(new String(codes8, 0, index8));
        // Copied into a HashSet, so two equal tags collapse into one entry, then wrapped read-only
        // so callers of getValidTypes cannot change it.
        VALID_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(types)));
    }

    /**
     * Declared after the static block, and Java runs static initializers in textual order, so the
     * marker fields are already set here; placing these above the block would build them with null
     * markers.
     */
    public static final NamedValue KEY_ONLY = new NamedValue(KEY_ONLY_MARK, null);
    public static final NamedValue KEY_VALUE_SAMPLE = new NamedValue(VALUE_MARK, PAIR_MARK);

    public final String key;
    public final String value;

    public NamedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public byte[] toByteArray() {
        return toBytes();
    }

    @Override
    public Set<TaggedString> getValidTypes() {
        return VALID_TYPES;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    /**
     * NamedValue pair encoding.
     * @return bytes of pair, or null when both key and value are null
     */
    public byte[] toBytes() {
        // Returns null only when both fields are null; a null key with a value, or a key without a
        // value, still encodes.
        String value = this.value;
        if (value == null && key == null) {
            return null;
        }
        // Header, separator, format pattern and charset name are recomputed on every call, not
        // cached.
        String header = PairDecoder.decode("", (short) (BiasSeed.value() ^ 0xffffcfaf), (short) (BiasSeed.value() ^ 0xffffd35e));
        short mask = (short) (XorSeed.value() ^ 0xffffbf61);
        short shift = (short) (XorSeed.value() ^ 0xfffff743);
        int[] codes = new int["\n".length()];
        CharCursor cursor = new CharCursor("\n");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // The code is lowered by mask plus position and then raised by shift.
            codes[index] = codec.fromCode(codec.toCode(ch) - (mask + index) + shift);
            index++;
        }
        String separator = new String(codes, 0, index);
        short mask1 = (short) (BiasSeed.value() ^ 0xffffe540);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes1[index1] = codec.fromCode(codec.toCode(ch) - (mask1 + mask1 + index1));
            index1++;
        }
        // The pattern receives four arguments in this order: header, key, separator, and the value
        // or an empty string when it is null, so a missing value encodes the same as an empty one;
        // Charset.forName throws if the computed name is illegal or unsupported.
        return String.format(
                new String(codes1, 0, index1),
                header, key, separator, value != null ? value : "")
                .getBytes(Charset.forName(SingleDecoder.decode("", (short) (XorSeed.value() ^ 0xffffbea4))));
    }

    /**
     * Get namedvalue from simple key/value pair.
     * @param bytes encoded pair
     * @return value object or throw exceptions
     * @throws IllegalArgumentException for any input format failure
     */
    public static NamedValue parse(byte[] bytes) {
        // Bytes are decoded with a computed charset before any format check; an unknown charset
        // name makes Charset.forName throw.
        String byteStr = new String(bytes, Charset.forName(SingleDecoder.decodeRotated("", (short) (ShiftSeed.value() ^ 0xffffe923))));

        // Input that does not start with the computed prefix is rejected before any splitting.
        if (!byteStr.startsWith(DualDecoder.decodeMixed("", (short) (MaskSeed.value() ^ 0xffff8ee7), (short) (MaskSeed.value() ^ 0xffffa4be)))) {
            throw new IllegalArgumentException(MaskDecoder.decode("",
                    (short) (XorSeed.value() ^ 0xffffe77b)));
        }

        // Removes the first two characters once the prefix check has passed; the remainder must
        // hold key, separator and value.
        String noSignature = byteStr.substring(2);
        short mask = (short) (OffsetSeed.value() ^ 0xffffae99);
        short shift = (short) (OffsetSeed.value() ^ 0xffffdc04);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[index] = codec.fromCode(mask + index + codec.toCode(ch) - shift);
            index++;
        }
        // Pattern.quote makes the separator match literally even if it holds regex characters, and
        // limit 2 splits only at its first occurrence: with separator S, "kSvSw" gives "k" and
        // "vSw", so later separators stay inside the value.
        String[] chunks = noSignature.split(
                Pattern.quote(new String(codes, 0, index)),
                2);

        // Text with no separator at all leaves one chunk and is rejected.
        if (chunks.length != 2) {
            throw new IllegalArgumentException(ShiftDecoder.decode("",
                    (short) (ShiftSeed.value() ^ 0xfffffb7a), (short) (ShiftSeed.value() ^ 0xffffc5d6)));
        }

        String realKey = chunks[0];

        // An empty key, as in "Sv", is rejected, while an empty value is allowed.
        if (realKey.isEmpty()) {
            throw new IllegalArgumentException(OffsetDecoder.decode("",
                    (short) (MaskSeed.value() ^ 0xffffa8c0), (short) (MaskSeed.value() ^ 0xffff9b3d)));
        }

        String value = chunks[1];
        // An empty value becomes null, matching toBytes, which writes a null value as an empty
        // string.
        return new NamedValue(realKey, value.isEmpty() ? null : value);
    }

    /**
     * String to bytes.
     * @param str string
     * @return bytes
     * @see java.nio.charset.Charset#forName(String)
     * @see #decode(byte[])
     */
    public static byte[] encode(String str) {
        // The charset name is rebuilt on each call; str must not be null, since getBytes is called
        // on it.
        short mask = (short) (BaseSeed.value() ^ 0x5c7b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[index] = codec.fromCode(codec.toCode(ch) - (mask + mask + mask + index));
            index++;
        }
        // Charset.forName throws if the computed name is not a legal or supported charset.
        return str.getBytes(Charset.forName(new String(codes, 0, index)));
    }

    /**
     * Decode bytes of string to the string.
     * @param b string bytes
     * @return string
     * @see java.nio.charset.Charset#forName(String)
     * @see #encode(String)
     */
    public static String decode(byte[] b) {
        // The charset name here comes from a different helper than the one in encode, and each is
        // computed per call.
        return new String(b, Charset.forName(OffsetDecoder.decodeSingle("", (short) (MaskSeed.value() ^ 0xffffdc55))));
    }

    @Override
    public String getName() {
        // The name is rebuilt on every call by the same keyed per-character adjustment, without
        // caching.
        short mask = (short) (StepSeed.value() ^ 0xffffc9e2);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            codes[index] = codec.fromCode(code - (keys[index % keys.length] ^ mask + index));
            index++;
        }
        return new String(codes, 0, index);
    }
}
