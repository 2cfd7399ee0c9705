/*
 * Parses scanned text into a ParsedManifest only when the text contains two marker strings, and
 * returns null otherwise. Single values are taken from the text with extractSection, using '\r' as
 * the line end. Numbered values come from findNumbered, which looks up a key followed by 1, 2 and
 * 3. One section is run through parseBlock before being stored, another is wrapped into a
 * one-element array, and fields this parser has no source for are passed as null.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class ManifestParser extends BaseParser {
    @Override
    public ParsedManifest parse(ScanResult scanResult) {
        String textOf = textOf(scanResult);
        boolean contains = textOf.contains(ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0x4448)));
        // When the last section is missing, null is used for its array, so that field ends up null
        // rather than empty.
        String[] noValues = null;
        if (contains && textOf.contains(JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffbde8)))) {
            String extractSection = extractSection(StringDecoderC.decodeSectionTwo("", (short) (BuildSeedSource.nextInt() ^ 0xffff9517), (short) (BuildSeedSource.nextInt() ^ 0xfffff708)), textOf, '\r', true);
            String extractSection2 = extractSection(CryptoUtils.decodeString("", (short) (KeyProviderC.getKey() ^ 0xffffcbd9), (short) (KeyProviderC.getKey() ^ 0xffffe108)), textOf, '\r', true);
            String[] findNumbered = findNumbered(ApkPathResolver.decodeTextWithKey("", (short) (BuildSeedSource.nextInt() ^ 0xffffc155), (short) (BuildSeedSource.nextInt() ^ 0xffffcda6)), textOf);
            String[] findNumbered2 = findNumbered(LegacyUtils.decodeStringKeyed("", (short) (KeyProviderE.getDeviceKey() ^ 0x35e0), (short) (KeyProviderE.getDeviceKey() ^ 0x5f4e)), textOf);
            // decodes an obfuscated string
            short key = (short) (KeyProviderE.getDeviceKey() ^ 0x69d0);
            int[] obj = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                obj[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (key ^ i));
                i++;
            }
            String extractSection3 = extractSection(new String(obj, 0, i), textOf, '\r', false);
            String extractSection4 = extractSection(CryptoUtils.decodeWithOffset("", (short) (KeyProviderC.getKey() ^ 0xffff8c4b), (short) (KeyProviderC.getKey() ^ 0xffffbcd1)), textOf, '\r', true);
            String[] str4 = extractSection4 != null ? new String[]{extractSection4} : noValues;
            // Argument positions follow ParsedManifest's constructor, so reordering them would
            // silently swap fields.
            return new ParsedManifest(parseBlock(extractSection), null, extractSection2, findNumbered, null, findNumbered2, null, null, extractSection3, str4, null, null, null, null, null, null);
        }
        return null;
    }

    /**
     * Collects the sections keyed str plus 1, 2 and 3 in order and stops at the first missing one,
     * so a gap hides the entries after it. It returns null rather than an empty array when the
     * first key is absent. For example, if keys ending in 1 and 2 exist but not 3, two values come
     * back, and if only 2 and 3 exist, the result is null.
     */
    public static String[] findNumbered(String str, String str2) {
        List<String> list = null;
        for (int i = 1; i <= 3; i++) {
            String extractSection = extractSection(str + i, str2, '\r', true);
            if (extractSection == null) {
                break;
            }
            if (list == null) {
                list = new ArrayList(3);
            }
            list.add(extractSection);
        }
        if (list == null) {
            return null;
        }
        // Passing EMPTY_STRINGS lets toArray allocate an array of exactly the list's size.
        return (String[]) list.toArray(EMPTY_STRINGS);
    }
}
