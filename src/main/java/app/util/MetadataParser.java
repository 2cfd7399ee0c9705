/*
 * Parses scanned text into a MetadataResult by pulling fields out of the raw text with pattern
 * lookups. parse first requires a marker substring, then extracts each field with findFirst or
 * findAll, using patterns produced at runtime by decoder calls or local code-point loops.
 * stripPrefix trims two of the fields, and one optional field is split at ';' into latitude and
 * longitude. A missing marker or qType, malformed coordinates, or an IllegalArgumentException from
 * the MetadataResult constructor makes parse return null rather than throw.
 */
package app.util;

import java.util.List;

public final class MetadataParser extends BaseParser {
    @Override
    public MetadataResult parse(ScanResult resultPoint) {
        String rawResult = textOf(resultPoint);
        // Text lacking the decoded marker is rejected before any field lookup is done.
        if (rawResult.indexOf(KeyNameLookupD.decodeWithKeyPair("", (short) (SeededRandom.nextInt() ^ 0x9C2C), (short) (SeededRandom.nextInt() ^ 0xE96B))) < 0) {
            return null;
        }
        String subject = MetadataParser.findFirst(LegacyUtils.decodeStringShift("", (short) (XorShiftState.seedValue() ^ 0xA199)), rawResult);
        // The pattern is built one code point at a time: each point is mapped through its
        // Utf8Category with the key and its index mixed in, and the codes array is turned back
        // into a String.
        short qTypeKey = (short) (XorShiftState.seedValue() ^ 0x8AD7);
        int[] qTypeCodes = new int["".length()];
        CodePointCursor qTypeCursor = new CodePointCursor("");
        int qTypeLength = 0;
        while (qTypeCursor.hasNext()) {
            int codePoint = qTypeCursor.next();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            qTypeCodes[qTypeLength] = category.toCodePoint(qTypeKey + qTypeKey + qTypeLength + category.toValue(codePoint));
            qTypeLength++;
        }
        String qType = MetadataParser.findFirst(new String(qTypeCodes, 0, qTypeLength), rawResult);
        // qType is the only field whose absence rejects the whole result; the other extracted
        // fields may stay null.
        if (qType == null) {
            return null;
        }
        String username = MetadataParser.findFirst(JarVerifier.decodeWithTable("", (short) (KeyProviderC.nextValue() ^ 0xAF44)), rawResult);
        String authority = MetadataParser.findFirst(AppUtils.decodeStringWithKey("", (short) (XorShiftState.seedValue() ^ 0xF8A2)), rawResult);
        short queryKey = (short) (XorShiftState.seedValue() ^ 0xA485);
        int[] queryCodes = new int["".length()];
        CodePointCursor queryCursor = new CodePointCursor("");
        int queryLength = 0;
        while (queryCursor.hasNext()) {
            int codePoint = queryCursor.next();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            queryCodes[queryLength] = category.toCodePoint(queryKey + queryKey + queryKey + queryLength + category.toValue(codePoint));
            queryLength++;
        }
        String query = findFirst(new String(queryCodes, 0, queryLength), rawResult);
        short pathKey = (short) (XorShiftState.seedValue() ^ 0xC340);
        short pathOffset = (short) (XorShiftState.seedValue() ^ 0xF640);
        int[] pathCodes = new int["".length()];
        CodePointCursor pathCursor = new CodePointCursor("");
        int pathLength = 0;
        while (pathCursor.hasNext()) {
            int codePoint = pathCursor.next();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            pathCodes[pathLength] = category.toCodePoint(pathKey + pathLength + category.toValue(codePoint) + pathOffset);
            pathLength++;
        }
        // stripPrefix passes null through, so a missing path stays null.
        String path = MetadataParser.stripPrefix(MetadataParser.findFirst(new String(pathCodes, 0, pathLength), rawResult));
        short idsKey = (short) (MersenneTwister.getSeedInt() ^ 0xDE2C);
        int[] idsCodes = new int["".length()];
        CodePointCursor idsCursor = new CodePointCursor("");
        int idsLength = 0;
        while (idsCursor.hasNext()) {
            int codePoint = idsCursor.next();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            idsCodes[idsLength] = category.toCodePoint(idsKey + idsLength + category.toValue(codePoint));
            idsLength++;
        }
        // findAll yields element 0 of every match, and each one is trimmed by stripPrefix; ids
        // stays null when nothing matched.
        String[] ids = MetadataParser.findAll(new String(idsCodes, 0, idsLength), rawResult);
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                ids[i] = MetadataParser.stripPrefix(ids[i]);
            }
        }
        String projection = MetadataParser.findFirst(TextDecoder.decodeWithKeys("", (short) (MersenneTwister.getSeedInt() ^ 0x94C7), (short) (MersenneTwister.getSeedInt() ^ 0xE937)), rawResult);
        String groupByClause = MetadataParser.findFirst(ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeed() ^ 0x6FD3)), rawResult);
        double lat = Double.NaN;
        double lon = Double.NaN;
        // The coordinate field is optional; without it, lat and lon stay NaN. When present it must
        // contain ';', so "12.5;-3.25" gives lat 12.5 and lon -3.25. A missing separator, an empty
        // side, or an unparseable number rejects the whole result.
        if (groupByClause != null) {
            int split = groupByClause.indexOf(';');
            if (split < 0) {
                return null;
            }
            try {
                lat = Double.parseDouble(groupByClause.substring(0, split));
                lon = Double.parseDouble(groupByClause.substring(split + 1));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // The constructor may reject the combination with IllegalArgumentException, which is
        // turned into null like the other failures.
        try {
            return new MetadataResult(subject, qType, username, authority, query, path, ids, projection, lat, lon);
        } catch (IllegalArgumentException e2) {
            return null;
        }
    }

    /**
     * Asks the matcher for the first match with flags true and false, and returns its element 0,
     * or null when nothing matches.
     */
    public static String findFirst(CharSequence pattern, String input) {
        List<String> matches = VCardFieldMatcher.matchFirst(pattern, input, true, false);
        if (matches == null || matches.isEmpty()) {
            return null;
        }
        return matches.get(0);
    }

    /**
     * Returns null rather than an empty array when nothing matches; otherwise the array has one
     * entry per match, taking element 0 of each.
     */
    public static String[] findAll(CharSequence pattern, String input) {
        List<List<String>> matches = VCardFieldMatcher.matchAll(pattern, input, true, false);
        if (matches == null || matches.isEmpty()) {
            return null;
        }
        int count = matches.size();
        String[] result = new String[count];
        for (int i = 0; i < count; i++) {
            result[i] = matches.get(i).get(0);
        }
        return result;
    }

    /**
     * Cuts a fixed 7 characters from the front when the string starts with either of two decoded
     * prefixes, and otherwise returns it unchanged; null passes through.
     */
    public static String stripPrefix(String original) {
        if (original != null) {
            if (!original.startsWith(AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 23963)))) {
                short prefixKey = (short) (KeyProviderE.nextValue() ^ 16435);
                short prefixStep = (short) (KeyProviderE.nextValue() ^ 4209);
                int[] prefixCodes = new int["".length()];
                CodePointCursor prefixCursor = new CodePointCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int codePoint = prefixCursor.next();
                    Utf8Category category = Utf8Category.kindOf(codePoint);
                    // Precedence makes this (index * prefixStep) XOR prefixKey, and the result is
                    // subtracted from each code point's value.
                    prefixCodes[prefixLength] = category.toCodePoint(category.toValue(codePoint) - (prefixLength * prefixStep ^ prefixKey));
                    prefixLength++;
                }
                if (!original.startsWith(new String(prefixCodes, 0, prefixLength))) {
                    return original;
                }
            }
            // Reached when either prefix matched; both cases drop the same 7 characters.
            original = original.substring(7);
        }
        return original;
    }
}
