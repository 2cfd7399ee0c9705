/*
 * Parses scan text that starts with one of four computed prefixes and returns null for anything
 * else. After a prefix matches, it drops the first six characters and splits the rest at the first
 * colon.
 */
package app.util;

public final class UriParser extends BaseParser {
    @Override // app.util.BaseParser
    public ParsedMessage parse(ScanResult scanResult) {
        String text = BaseParser.getRawText(scanResult);
        short s = (short) (KeyProviderA.getSeed() ^ 0xffffcb7a);
        int[] iArr = new int["".length()];
        AppUtils codePoints = new AppUtils("");
        int i = 0;
        while (codePoints.hasMore()) {
            int codePoint = codePoints.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            iArr[i] = codec.app(codec.codeOf(codePoint) - (s + s + i));
            i++;
        }
        // Two prefixes are checked first. The other two are computed and tested only if both of
        // these fail.
        if (!text.startsWith(new String(iArr, 0, i)) && !text.startsWith(ShiftedStringDecoder.decode("", (short) (MaskSource.getSeed() ^ 0xffffcef4)))) {
            short s2 = (short) (SaltSource.getSeed() ^ 0xffffc0fa);
            int[] iArr2 = new int["".length()];
            AppUtils codePoints2 = new AppUtils("");
            int i2 = 0;
            while (codePoints2.hasMore()) {
                int codePoint = codePoints2.nextCodePoint();
                Dates codec = Dates.forCodePoint(codePoint);
                int code = codec.codeOf(codePoint);
                short[] table = ShortTable.table;
                iArr2[i2] = codec.app(code - (table[i2 % table.length] ^ s2 + i2));
                i2++;
            }
            if (!text.startsWith(new String(iArr2, 0, i2))
                    && !text.startsWith(StringDecoder.decodeStringWithKey("", (short) (MaskSource.getSeed() ^ 0xffff8ac1)))) {
                return null;
            }
        }
        // Cuts a fixed six characters whichever prefix matched.
        String substring = text.substring(6);
        // 58 is the char code of ':'. Only the first colon splits, so "abc:x:y" gives "abc" and
        // "x:y".
        int indexOf = substring.indexOf(58);
        String str = null;
        if (indexOf >= 0) {
            String substring2 = substring.substring(indexOf + 1);
            substring = substring.substring(0, indexOf);
            str = substring2;
        }
        // With no colon, the whole remainder is the first value and the last is null.
        return new ParsedMessage(substring, null, null, str);
    }
}
