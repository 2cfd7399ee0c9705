/*
 * Turns Codabar content text into a boolean module pattern. encodeBits first makes sure the text
 * has a matching start/end guard pair, adding 'A' guards when it has none. It then counts the
 * exact output length from the inner characters and fills the array. Each character's 7-bit code
 * expands into narrow (one-module) and wide (two-module) elements of alternating value, with one
 * false module between characters.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;

/**
 * Renders Codabar contents as a pattern of bars.
 */
public final class CodabarWriter extends BarcodeWriter {

    /**
     * Standard start/end guards; a string starting with one of these must also end with one of
     * these.
     */
    public static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};
    /**
     * Alternate guard set, paired the same way; the encoding loop maps T, N, *, E onto A, B, C, D
     * before the alphabet lookup.
     */
    public static final char[] ALT_START_END_CHARS = {'T', 'N', '*', 'E'};
    /**
     * Inner characters that count as 10 modules in the length calculation; digits, '-' and '$'
     * count as 9.
     */
    public static final char[] CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED = {'/', ':', '+', '.'};
    /**
     * Guard wrapped around input that has fewer than two characters or no guards at all, so "123"
     * is encoded as "A123A".
     */
    public static final char DEFAULT_GUARD = START_END_CHARS[0];

    @Override
    public Collection<CodeFormat> getSupportedFormats() {
        // Only CODABAR is reported, as a one-element set.
        return Collections.singleton(CodeFormat.CODABAR);
    }


    @Override
    public boolean[] encodeBits(String contents) {
        // Empty or one-character input is wrapped without validation, so "5" becomes "A5A".
        if (contents.length() < 2) {
            // Can't have a start/end guard, so tentatively add default guards
            contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
        } else {
            // Verify input and calculate decoded length.
            char firstChar = Character.toUpperCase(contents.charAt(0));
            // Guards are compared in upper case, so "a123b" is accepted as well as "A123B".
            char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
            boolean startsNormal = CodabarCharset.arrayContains(START_END_CHARS, firstChar);
            boolean endsNormal = CodabarCharset.arrayContains(START_END_CHARS, lastChar);
            boolean startsAlt = CodabarCharset.arrayContains(ALT_START_END_CHARS, firstChar);
            boolean endsAlt = CodabarCharset.arrayContains(ALT_START_END_CHARS, lastChar);
            // Decode the error message for invalid guards.
            short key1 = (short) (KeyProvider.get() ^ 0xfffffcd9);
            short key2 = (short) (KeyProvider.get() ^ 0xffffa49a);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key1 + count) - key2);
                count++;
            }
            String guardMessage = new String(codePoints, 0, count);
            // Guards must pair within one set: "A123T" fails because 'T' is not in
            // START_END_CHARS, and "123A" fails because it ends with a guard but does not start
            // with one.
            if (startsNormal) {
                if (!endsNormal) {
                    throw new IllegalArgumentException(guardMessage.concat(String.valueOf(contents)));
                }
                // else already has valid start/end
            } else if (startsAlt) {
                if (!endsAlt) {
                    throw new IllegalArgumentException(guardMessage.concat(String.valueOf(contents)));
                }
                // else already has valid start/end
            } else {
                // Doesn't start with a guard
                if (endsNormal || endsAlt) {
                    throw new IllegalArgumentException(guardMessage.concat(String.valueOf(contents)));
                }
                // else doesn't end with guard either, so add defaults
                contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
            }

        }

        // The start character and the end character are decoded to 10 length each.
        int resultLength = 20;
        // Only inner characters are checked; the two guards are already counted in the 20. For
        // "A123A" the length is 20 + 3×9 + 4 gaps = 51.
        for (int i = 1; i < contents.length() - 1; i++) {
            if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-'
                    || contents.charAt(i) == '$') {
                resultLength += 9;
            } else if (CodabarCharset.arrayContains(CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED,
                    contents.charAt(i))) {
                resultLength += 10;
            } else {
                // Any other inner character, including a letter, ends encoding with an exception
                // whose message ends in that character and a quote.
                throw new IllegalArgumentException(new StringBuilder(LegacyUtils.decodeStringKeyed("", (short) (KeyProviderE.get() ^ 0x667c), (short) (KeyProviderE.get() ^ 0x476b))).append(contents.charAt(i)).append('\'')
                        .toString());
            }
        }
        // A blank space is put between each character.
        resultLength += contents.length() - 1;

        boolean[] result = new boolean[resultLength];

        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            // Upper-casing matters here only for the guards; inner characters already passed the
            // digit/symbol check.
            char c = Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                // The start/end chars are not in the alphabet.
                switch (c) {
                    case 'T':
                        c = 'A';
                        break;
                    case 'N':
                        c = 'B';
                        break;
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                }
            }
            int code = 0;
            for (int i = 0; i < CodabarCharset.ALPHABET.length; i++) {
                // Found any, because I appended the guards.
                if (c == CodabarCharset.ALPHABET[i]) {
                    code = CodabarCharset.CHARACTER_ENCODINGS[i];
                    break;
                }
            }
            // Encode the character using 7 bits.
            boolean color = true;
            int counter = 0;
            int bit = 0;
            // Bits are read from bit 6 down. A 0 bit writes one module and flips the colour. A 1
            // bit writes the same colour twice, with counter going 0 then 1, before flipping. So a
            // code with two 1 bits fills 9 modules and one with three fills 10. The colour starts
            // true for every character.
            while (bit < 7) { // A character consists of 7 digit.
                result[position] = color;
                position++;
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color; // Flip
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // No gap after the last character, matching the contents.length() - 1 gaps added to
            // resultLength.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
