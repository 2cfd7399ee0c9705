/*
 * Singleton LinearFit for the absent case. Both presence checks report false, and asUndefined
 * returns the same instance.
 */
package app.util;

/**
 * {@link LinearFit} for an undefined number; every value it gives is NaN.
 *
 * @see LinearFit
 */
public final class UndefinedNumber extends LinearFit {
    public static final UndefinedNumber INSTANCE = new UndefinedNumber();

    /**
     * The default argument is ignored, so even withDefault(0.0) gives NaN. Callers must test
     * isPresent or isDefined rather than rely on the default.
     */
    @Override public double withDefault( final double a ) {
        return Double.NaN;
    }

    @Override public boolean isPresent() {
        return false;
    }

    @Override public double getValue() {
        return Double.NaN;
    }

    @Override public boolean isDefined() {
        return false;
    }

    @Override public LinearFit asUndefined() {
        return this;
    }

    @Override public String toString() {
        // decode the stored text
        short base = (short) (SeededRandom.nextInt() ^ 0xffffbfd7);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            // The key-table entry is chosen cyclically by index. Under Java precedence, base +
            // base + n is summed before the XOR.
            chars[n] = codec.encode((keys[n % keys.length] ^ base + base + n) + decoded);
            n++;
        }
        return new String(chars, 0, n);
    }
}
