package app.util;

import java.math.BigInteger;
import java.math.RoundingMode;

/** Rounds big integers to doubles under a rounding mode. */
public final class DoubleConverter extends ToDoubleRounder<BigInteger> {
    /**
     * The single shared instance; the private constructor allows no other.
     */
    public static final DoubleConverter INSTANCE = new DoubleConverter();

    private DoubleConverter() {
    }

    @Override
    public double toDouble(BigInteger bigInteger) {
        // BigInteger.doubleValue gives infinity when the magnitude is beyond the double range.
        return bigInteger.doubleValue();
    }

    @Override
    public BigInteger fromDouble(double x, RoundingMode mode) {
        return NumericMath.roundToBigInteger(x, mode);
    }

    @Override
    public BigInteger difference(BigInteger a, BigInteger b) {
        return a.subtract(b);
    }

    @Override
    public int signum(BigInteger bigInteger) {
        return bigInteger.signum();
    }
}
