package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounds big decimals to doubles under a rounding mode. */
public final class DoubleRounder extends ToDoubleRounder<BigDecimal> {
    public static final DoubleRounder INSTANCE = new DoubleRounder();

    private DoubleRounder() {
    }

    @Override
    public double toDouble(BigDecimal bigDecimal) {
        // doubleValue gives infinity when the magnitude is beyond the double range.
        return bigDecimal.doubleValue();
    }

    @Override
    public BigDecimal fromDouble(double x, RoundingMode mode) {
        // new BigDecimal(x) is the exact binary value of x, so mode has no effect; NaN or infinity
        // throws NumberFormatException.
        return new BigDecimal(x);
    }

    @Override
    public BigDecimal difference(BigDecimal a, BigDecimal b) {
        return a.subtract(b);
    }

    @Override
    public int signum(BigDecimal bigDecimal) {
        return bigDecimal.signum();
    }
}
