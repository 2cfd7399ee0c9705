/*
 * Parses a text scan result into a ParsedManifest when the text starts with a required decoded
 * marker, and returns null otherwise. SemicolonUtils pulls each field out of the text by a decoded
 * field prefix; most fields take a single trimmed value, while one collects every matching value.
 * Two name parts are joined with a space, and three list parts are packed into an array that drops
 * absent entries. The results then fill fixed positions of the ParsedManifest constructor, and the
 * unused positions get null.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class MetadataParser2 extends SemicolonUtils {
    @Override
    public ParsedManifest parse(ScanResult scanResult) {
        String text = BaseParser.textOf(scanResult);
        // A text without the leading marker yields null instead of a partial result.
        if (!text.startsWith(JarVerifier.decode("", (short) (KeyProviderE.value() ^ 0x3363)))) {
            return null;
        }
        short key = (short) (SaltSource.value() ^ 0xffffe39d);
        short step = (short) (SaltSource.value() ^ 0xffffc74c);
        // Each field prefix is decoded one code point at a time.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[i] = codec.fromIndex((i * step ^ key) + codec.toIndex(codePoint));
            i++;
        }
        String firstPart = SemicolonUtils.splitSemicolonTrimmed(new String(codePoints, 0, i), text, true);
        short key1 = (short) (MersenneTwister.getSeedInt() ^ 0xffffa323);
        short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffce1e);
        int[] codePoints1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int i1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints1[i1] = codec.fromIndex(key1 + i1 + codec.toIndex(codePoint) - key2);
            i1++;
        }
        // joinNonNull lets either name part be missing. Example: "A" with null gives "A", and "A"
        // with "B" gives "A B".
        String joinedParts = joinNonNull(firstPart, SemicolonUtils.splitSemicolonTrimmed(new String(codePoints1, 0, i1), text, true));
        // trailingText and middleText stay plain strings and are passed unwrapped.
        String trailingText = SemicolonUtils.splitSemicolonTrimmed(ApkPathResolver.decodeTextWithKey("", (short) (KeySource.value() ^ 0xffffb466), (short) (KeySource.value() ^ 0xfffff1e5)), text, true);
        short key3 = (short) (KeySource.value() ^ 0xffffc788);
        short step3 = (short) (KeySource.value() ^ 0xffffe68f);
        int[] codePoints2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.of(codePoint);
            int index = codec.toIndex(codePoint);
            short[] table = KeyTable.values;
            codePoints2[i2] = codec.fromIndex(index - (table[i2 % table.length] ^ i2 * step3 + key3));
            i2++;
        }
        String middleText = SemicolonUtils.splitSemicolonTrimmed(new String(codePoints2, 0, i2), text, true);
        short key4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffa98b);
        int[] codePoints3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int i3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints3[i3] = codec.fromIndex(codec.toIndex(codePoint) - (key4 ^ i3));
            i3++;
        }
        // Unlike the other fields, splitSemicolon returns every value for this prefix as an array,
        // which becomes multiValues.
        String[] multiValues = SemicolonUtils.splitSemicolon(new String(codePoints3, 0, i3), text);
        short key5 = (short) (RandomBits.getSeed() ^ 0x745b);
        short step5 = (short) (RandomBits.getSeed() ^ 0x3ed5);
        int[] codePoints4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int i4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints4[i4] = codec.fromIndex(codec.toIndex(codePoint) - (i4 * step5 ^ key5));
            i4++;
        }
        // listFirst, listSecond and listThird are later packed into one array, in that order.
        String listFirst = SemicolonUtils.splitSemicolonTrimmed(new String(codePoints4, 0, i4), text, true);
        String listSecond = SemicolonUtils.splitSemicolonTrimmed(StringDecoderC.decodeRange("", (short) (KeyProviderE.value() ^ 0x3d93), (short) (KeyProviderE.value() ^ 0x6556)), text, true);
        short key6 = (short) (MaskSource.value() ^ 0xffffd40f);
        int[] codePoints5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int i5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints5[i5] = codec.fromIndex(codec.toIndex(codePoint) - (key6 + key6 + i5));
            i5++;
        }
        String listThird = SemicolonUtils.splitSemicolonTrimmed(new String(codePoints5, 0, i5), text, true);
        String wrappedText = SemicolonUtils.splitSemicolonTrimmed(JarVerifier.decodeMasked("", (short) (RandomBits.getSeed() ^ 0x183b)), text, true);
        // The constructor arguments are positional: joinedParts and wrappedText are each wrapped
        // as single values, the list array, multiValues, middleText and trailingText go to fixed
        // slots, and every other slot is null. Reordering these arguments changes which field each
        // value lands in.
        return new ParsedManifest(BaseParser.wrapSingle(joinedParts), null, null, nonNullToArray(listFirst, listSecond, listThird), null, BaseParser.wrapSingle(wrappedText), null, null, null, multiValues, null, middleText,
                null, trailingText, null, null);
    }

    /**
     * If one string is null, the other is returned, which means null when both are; otherwise the
     * two are joined with a single space.
     */
    public static String joinNonNull(String str, String str2) {
        if (str == null) {
            return str2;
        }
        if (str2 == null) {
            return str;
        }
        return str + " " + str2;
    }

    /**
     * Keeps the non-null arguments in the order given. Example: (null, "b", "c") gives ["b", "c"];
     * if all three are null the result is null, not an empty array.
     */
    public static String[] nonNullToArray(String str, String str2, String str3) {
        List arrayList = new ArrayList<>(3);
        if (str != null) {
            arrayList.add(str);
        }
        if (str2 != null) {
            arrayList.add(str2);
        }
        if (str3 != null) {
            arrayList.add(str3);
        }
        int size = arrayList.size();
        return size == 0 ? null : (String[]) arrayList.toArray(new String[size]);
    }
}
