/*
 * Parses scanned text holding semicolon-separated email addresses. It checks a prefix, splits out
 * the addresses, validates each one, and then extracts two further trimmed fields. Every string it
 * matches on is built at run time by shifting the code points of a literal by seed-derived keys.
 * The pattern is built once in the static block and the rest on each parse call. Any failing step
 * makes parse return null rather than a partial result.
 */
package app.util;

import java.util.regex.Pattern;

public final class EmailValidator2 extends SemicolonUtils {

    public static final Pattern EMAIL_PATTERN;

    static {
        // The pattern text comes from two keys plus each character's position and is compiled
        // once, shared by every isValidEmail call.
        short firstKey = (short) (AppSeedSource.getSeed() ^ 0xffffebd0);
        short secondKey = (short) (AppSeedSource.getSeed() ^ 0xffffa502);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[count] = shifter.fromIndex(firstKey + count + shifter.toIndex(codePoint) + secondKey);
            count++;
        }
        EMAIL_PATTERN = Pattern.compile(new String(codes, 0, count));
    }

    @Override
    public StringValueHolder parse(ScanResult result) {

        final String text = BaseParser.getText(result);
        short prefixKey = (short) (RandomBits.getSeed() ^ 0x11ca);
        int[] prefixCodes = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasMore()) {
            int codePoint = prefixReader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            prefixCodes[prefixLength] = shifter.fromIndex(prefixKey + prefixLength + shifter.toIndex(codePoint));
            prefixLength++;
        }
        // Text not starting with the derived prefix is rejected before any splitting happens.
        if (!text.startsWith(new String(prefixCodes, 0, prefixLength))) {
            return null;
        }
        // splitSemicolon gets a decoded marker and the text; a null result rejects the whole text.
        final String[] addresses = splitSemicolon(DualKeyDecoder.decode(
                "", (short) (KeyProvider.seedValue() ^ 0x20c3), (short) (KeyProvider.seedValue() ^ 0x2cc3)), text);
        if (addresses == null) {
            return null;
        }
        // A single invalid address rejects everything; no shortened list is returned.
        for (String email : addresses) {
            if (!isValidEmail(email)) {
                return null;
            }
        }

        short firstFieldKey = (short) (XorShiftState.seedValue() ^ 0xffffa8d7);
        int[] firstFieldCodes = new int["".length()];
        CodePointReader firstFieldReader = new CodePointReader("");
        int firstFieldLength = 0;
        while (firstFieldReader.hasMore()) {
            int codePoint = firstFieldReader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            firstFieldCodes[firstFieldLength] = shifter.fromIndex((firstFieldKey ^ firstFieldLength) + shifter.toIndex(codePoint));
            firstFieldLength++;
        }
        // Both extra fields are read with the false flag and stored beside the address array, with
        // the other two holder slots left null.
        final String firstField = splitSemicolonTrimmed(new String(firstFieldCodes, 0, firstFieldLength), text, false);
        short secondFieldKey = (short) (MersenneTwister.getSeedInt() ^ 0xffff8f46);
        int[] secondFieldCodes = new int["".length()];
        CodePointReader secondFieldReader = new CodePointReader("");
        int secondFieldLength = 0;
        while (secondFieldReader.hasMore()) {
            int codePoint = secondFieldReader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            secondFieldCodes[secondFieldLength] = shifter.fromIndex(shifter.toIndex(codePoint)
                    - (secondFieldKey + secondFieldKey + secondFieldKey + secondFieldLength));
            secondFieldLength++;
        }
        final String secondField = splitSemicolonTrimmed(new String(secondFieldCodes, 0, secondFieldLength), text, false);
        return new StringValueHolder(addresses, null, null,
                firstField, secondField);
    }

    /**
     * Null is rejected before the matcher runs, and the '@' test applies on top of a full pattern
     * match.
     */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches() && email.indexOf('@') >= 0;
    }
}
