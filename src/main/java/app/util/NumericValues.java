/*
 * Handles numeric values for a DigitTester. Values are DoubleValue2 objects built from text, and
 * they are compared and matched through DoubleValue2's own methods. Parsing turns a
 * NumberFormatException into a JsonSyntaxError that carries the input text. isNumeric gives a
 * quick character-set pre-check.
 */
package app.util;

public class NumericValues extends DigitTester {
    @Override
    public short getTypeCode() {
        return 2552;
    }

    @Override
    public int compareValues(final Object o1, final Object o2) {
        // Both arguments are cast, so any non-DoubleValue2 argument throws ClassCastException.
        return DoubleValue2.compare((DoubleValue2)o1, (DoubleValue2)o2);
    }

    @Override
    public boolean valuesEqual(final Object o1, final Object o2) {
        // Only o2's type is tested: a non-DoubleValue2 o2 yields false, while o1 is cast directly.
        return o2 instanceof DoubleValue2 && ((DoubleValue2)o1).isSameValue((DoubleValue2)o2);
    }

    @Override
    public Object parseValue(final String v, final KeyValueStore2 path)
            throws JsonSyntaxError {
        try {
            return new DoubleValue2(v);
        } catch (final NumberFormatException e) {
            // The error arguments pair the rejected text with a decoded second entry.
            final Object[] args = {v, StringDecoder.decode("", (short) (CipherSalt.value() ^ 0xfffff721))};
            // Decode the embedded error message.
            final short key = (short) (CipherOffset.value() ^ 0x555d);
            final int[] codePoints = new int["".length()];
            final CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                // Each code point is lowered by three times the key plus its position.
                codePoints[i] = codec.encode(codec.decode(codePoint) - (key + key + key + i));
                i++;
            }
            final String message = new String(codePoints, 0, i);
            // Only the message and args are passed on; the NumberFormatException itself is
            // dropped.
            throw new JsonSyntaxError(message, args);
        }
    }

    public static boolean isNumeric(final String v) {
        final int len = v.length();
        for (int i = 0; i < len; i++) {
            final char c = v.charAt(i);
            // Only the character set is checked, not the order, so an empty string returns true
            // and so does text like "e+".
            if (!(c >= '0' && c <= '9' || c == '.' || c == '-' || c == '+'
                    || c == 'E' || c == 'e')) {
                return false;
            }
        }
        return true;
    }
}
