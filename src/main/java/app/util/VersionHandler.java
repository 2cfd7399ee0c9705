/*
 * Type handler for DecimalNumber values. Size comes from precision, hash from fractionLength and
 * ordering from compareValue. parse builds a DecimalNumber from text. Objects passed in must be
 * DecimalNumber instances, or the casts fail.
 */
package app.util;

public class VersionHandler extends DigitTester {
    @Override
    public final short maxLength() {
        return (short) 4088;
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((DecimalNumber) obj).precision;
    }

    @Override
    public final int compare(Object obj, Object anObject) {
        return ((DecimalNumber) obj).compareValue((DecimalNumber) anObject);
    }

    @Override
    public final int hashOf(Object obj) {
        return ((DecimalNumber) obj).fractionLength;
    }

    /**
     * Text that the DecimalNumber constructor rejects with NumberFormatException is rethrown as
     * JsonSyntaxError, so callers see one error type for bad input.
     */
    @Override
    public Object parse(String str, KeyValueStore2 map) throws JsonSyntaxError {
        try {
            return new DecimalNumber(str);
        } catch (NumberFormatException e) {
            // Argument 0 is the rejected input text; argument 1 is filled in below before the
            // error is thrown.
            Object[] args = new Object[2];
            args[0] = str;
            short key = (short) (KeySeed.value() ^ 0xffffb0f5);
            short offset = (short) (KeySeed.value() ^ 0xfffff041);
            // Decode the obfuscated message argument code point by code point.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + offset);
                count++;
            }
            args[1] = new String(codePoints, 0, count);
            String message = ShortKeyDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffd338));
            throw new JsonSyntaxError(message, args);
        }
    }
}
