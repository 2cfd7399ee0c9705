/*
 * Encodes a UPC-E value as a 51-module bar pattern. A 7-digit input gets its check digit computed
 * from the expanded form and appended; an 8-digit input has its check digit verified; any other
 * length fails. The number-system digit must then be 0 or 1, and together with the check digit it
 * selects a parity pattern. That pattern decides which pattern set each of the six middle digits
 * uses between the start and end guards.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;

public final class PostalBarcodeWriter extends NineTypeBase {
    public static final int MODULE_COUNT = 51;

    @Override
    public Collection<CodeFormat> getSupportedFormats() {
        return Collections.singleton(CodeFormat.UPC_E);
    }

    @Override
    public boolean[] encodeBits(String string) {
        int checkSum;
        switch (string.length()) {
            case 7:
                try {
                    // The checksum is computed on the expanded form, and an expansion failure
                    // becomes an IllegalArgumentException.
                    checkSum = UpcEanSupport.computeChecksum(UpcEConverter.expand(string));
                } catch (CachedException e) {
                    throw new IllegalArgumentException(e);
                }
                string = string + checkSum;
                break;
            case 8:
                try {
                    // A wrong check digit and an input that cannot be expanded both end in an
                    // IllegalArgumentException with a decoded message.
                    if (!UpcEanSupport.hasValidChecksum(UpcEConverter.expand(string))) {
                        short key = (short) (MaskSeed.value() ^ 0xffffc898);
                        int[] codePoints = new int["".length()];
                        CodePointIterator iterator = new CodePointIterator("");
                        int index = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharCodec mapper = CharCodec.of(codePoint);
                            codePoints[index] = mapper.toCodePoint(key + key + index + mapper.toValue(codePoint));
                            index++;
                        }
                        throw new IllegalArgumentException(new String(codePoints, 0, index));
                    }
                } catch (CachedException e) {
                    short key = (short) (ShiftSeed.value() ^ 0xffffebda);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        int value = mapper.toValue(codePoint);
                        short[] keys = KeyTable.KEYS;
                        codePoints[index] = mapper.toCodePoint(value - (keys[index % keys.length] ^ key + index));
                        index++;
                    }
                    throw new IllegalArgumentException(new String(codePoints, 0, index));
                }
                break;
            default:
                String message = TextDecoder.decode("", (short) (HashSeed.value() ^ 0xffffcd1a));
                // The message includes the rejected length, for example 6 for a six-character
                // input.
                throw new IllegalArgumentException(message.concat(String.valueOf(string.length())));
        }
        BarcodeWriter.validateContents(string);
        int firstDigit = Character.digit(string.charAt(0), 10);
        // Only number-system digits 0 and 1 exist in UPC-E, and the parity table is indexed by
        // this digit.
        if (firstDigit != 0 && firstDigit != 1) {
            short key = (short) (OffsetSeed.value() ^ 0x13a6);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[index] = mapper.toCodePoint(key + key + key + index + mapper.toValue(codePoint));
                index++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, index));
        }
        // Index 7 always holds the check digit here, whether it was given or appended above.
        int checkDigit = Character.digit(string.charAt(7), 10);
        int parities = UpcEConverter.PARITY_PATTERNS[firstDigit][checkDigit];
        // 51 modules holds the UPC-E start guard, six 7-module digits and the end guard (3 + 42 +
        // 6).
        boolean[] result = new boolean[51];
        int pos = 0;
        // Each call adds the width it writes to pos, so the next pattern starts right after the
        // previous one.
        pos += BarcodeWriter.fillRuns(result, pos, UpcEanSupport.START_PATTERN, true);
        int position = 1;
        while (position <= 6) {
            int digit = Character.digit(string.charAt(position), 10);
            int patternIndex = digit;
            // the parity bit of this position selects the second pattern set
            if (((parities >> 6 - position) & 1) == 1) {
                patternIndex = digit + 10;
            }
            pos += BarcodeWriter.fillRuns(result, pos, UpcEanSupport.DIGIT_PATTERNS[patternIndex], false);
            ++position;
        }
        // Its returned width is not needed because nothing follows the end guard.
        BarcodeWriter.fillRuns(result, pos, UpcEanSupport.END_PATTERN, false);
        return result;
    }
}
