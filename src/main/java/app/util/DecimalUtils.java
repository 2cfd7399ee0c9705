/*
 * Converts a BigDecimal to a double, rounding with the given mode through DoubleRounder.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {
    public static double toDouble(BigDecimal x, RoundingMode mode) {
        return DoubleRounder.INSTANCE.roundToDouble(x, mode);
    }
}
