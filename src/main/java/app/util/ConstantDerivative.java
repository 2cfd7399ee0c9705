/*
 * Models a constant that reports itself as constant and can produce its derivative. The derivative
 * is built once as a linear function and then cached. Evaluation and scale are not supported, and
 * both throw.
 */
package app.util;

import com.google.errorprone.annotations.concurrent.LazyInit;

public final class ConstantDerivative extends LinearFit {

    public final double value;

    /** The derivative, cached locally. */
    @LazyInit
    public LinearFit cachedDerivative;

    /** Creates a new constant derivative with the given value. */
    public ConstantDerivative(double value) {
        this(value, null);
    }

    /** Creates a new constant derivative with the given value and cached derivative. */
    public ConstantDerivative(double value, LinearFit cachedDerivative) {
        this.value = value;
        this.cachedDerivative = cachedDerivative;
    }

    @Override
    public double getScale() {
        throw new IllegalStateException();
    }

    @Override
    public double apply(double input) {
        throw new IllegalStateException();
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public boolean isVariable() {
        return false;
    }

    @Override
    public String toString() {
        Object[] args = {value};
        short key = (short) (KeySeed.get() ^ 0x65b2);
        short offset = (short) (KeySeed.get() ^ 0x3842);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int count = 0;
        while (cursor.hasMore()) {
            int ch = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(ch);
            // Each code point of the format string is shifted up by the key, the offset and its
            // position before the value is formatted into it.
            codes[count] = codec.fromCode(key + count + codec.toCode(ch) + offset);
            count++;
        }
        return String.format(new String(codes, 0, count), args);
    }

    @Override
    public LinearFit getDerivative() {
        LinearFit derivative = cachedDerivative;

        // Built lazily on the first call and reused after that.
        if (derivative == null) {
            derivative = createDerivative();

            cachedDerivative = derivative;
        }

        return derivative;
    }

    /** Computes the derivative function for a {@linkplain ConstantDerivative constant derivative}. */
    private LinearFit createDerivative() {
        // Passes 0.0, this constant's value and this instance to the linear function.
        return new LinearFunction(0.0, value, this);
    }
}
