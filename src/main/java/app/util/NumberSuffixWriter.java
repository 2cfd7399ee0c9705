/*
 * Splits a number at 10000 for an encoder: appendDigits writes one decoded text for smaller
 * numbers and another for larger ones, and transformValue reduces the larger numbers by 10000.
 * Both methods use the same threshold, so the text chosen always matches whether the value was
 * reduced.
 */
package app.util;

/**
 * Appends one text for values below 10000 and another for larger values, which are
 * reduced by 10000.
 */
public final class NumberSuffixWriter extends LineWrappedEncoder {
    public NumberSuffixWriter(BitArray source) {
        super(source);
    }

    @Override
    public void appendDigits(StringBuilder output, int number) {
        // The number only decides which text is appended; its digits are not written here.
        if (number < 10000) {
            output.append(CryptoUtils.decodeString("",
                    (short) (0xffffe818 ^ KeyProviderC.getConfigKey()),
                    (short) (0xffff9247 ^ KeyProviderC.getConfigKey())
            ));
        } else {
            short key1 = (short) (0xfffff94b ^ KeyProviderC.getConfigKey());
            short key2 = (short) (0xffffe8c2 ^ KeyProviderC.getConfigKey());
            int[] decodedChars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int currentChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(currentChar);
                // Each encoded code point is reduced by key1 plus position and then by key2, both
                // derived from the config key.
                decodedChars[index] = category.decodeValue(category.encodeValue(currentChar) - (key1 + index) - key2);
                index++;
            }
            output.append(new String(decodedChars, 0, index));
        }
    }

    @Override
    public int transformValue(int value) {
        // For example, 9999 is returned as is, 10000 becomes 0 and 12345 becomes 2345.
        if (value < 10000) {
            return value;
        } else {
            return value - 10000;
        }
    }
}
