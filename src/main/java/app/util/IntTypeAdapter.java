/*
 * Type adapter for decimal values. It reports type id 4088 and exposes a decimal's total and
 * fraction digit counts as its high and low values. It compares values and tests their equivalence
 * through DecimalValue. It parses strings into DecimalValue, turning a NumberFormatException into
 * a JsonSyntaxError.
 */
package app.util;

public class IntTypeAdapter extends DigitTester {
    @Override
    public short getTypeId() {
        return 4088;
    }

    @Override
    public int getHighValue(Object obj) {
        return ((DecimalValue) obj).totalDigits;
    }

    @Override
    public int compareValues(Object obj, Object obj2) {
        // Casts both arguments directly, so a non-decimal argument throws ClassCastException here.
        return ((DecimalValue) obj).compareTo2((DecimalValue) obj2);
    }

    @Override
    public boolean valuesEqual(Object obj, Object obj2) {
        // Returns false unless both arguments are DecimalValue, so unlike compareValues this never
        // fails on other types.
        if ((obj2 instanceof DecimalValue) && (obj instanceof DecimalValue)) {
            return ((DecimalValue) obj).isEquivalentTo((DecimalValue) obj2);
        }
        return false;
    }

    @Override
    public int getLowValue(Object obj) {
        return ((DecimalValue) obj).fractionDigits;
    }

    @Override
    public Object parseValue(String str, KeyValueStore2 keyValueStore2) throws JsonSyntaxError {
        try {
            return new DecimalValue(str);
        } catch (NumberFormatException unused) {
            // The error carries two arguments: the rejected input string and a type name built
            // from shifted code points.
            Object[] args = new Object[2];
            args[0] = str;
            // Decode the type name.
            short seed = (short) (OffsetSeed.seedValue() ^ 0xffffcb2a);
            short step = (short) (OffsetSeed.seedValue() ^ 0xfffffb69);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Each code point is raised by its index times step, XORed with seed.
                codes[n] = mapper.fromCode((n * step ^ seed) + mapper.toCode(codePoint));
                n++;
            }
            args[1] = new String(codes, 0, n);
            // The message pattern comes from PairedDecoder, keyed by two seed-derived shorts.
            String pattern = PairedDecoder.decode("",
                    (short) (BaseSeed.seedValue() ^ 0xffff99f6), (short) (BaseSeed.seedValue() ^ 0xffffc830));
            throw new JsonSyntaxError(pattern, args);
        }
    }
}
