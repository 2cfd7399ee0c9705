package app.util;

import java.math.RoundingMode;

public abstract class ToDoubleRounder<X extends Number & Comparable<X>>
{
    public abstract double toDouble(final X p0);
    
    public abstract X fromDouble(final double p0, final RoundingMode p1);
    
    public abstract X difference(final X p0, final X p1);
    
    public abstract int signum(final X p0);
    
    public final double roundToDouble(final X x, final RoundingMode roundingMode) {
        Preconditions6.checkNotNull(x, StringDecoderC.decodeWithShifts("", (short)(SeededRandom.nextInt() ^ 0xFFFFD302), (short)(SeededRandom.nextInt() ^ 0xFFFFC343)));
        Preconditions6.checkNotNull(roundingMode, LegacyUtils.decodeStringShift("", (short)(ClockSeedSource.getSeedInt() ^ 0xFFFFD56E)));
        final double double1 = this.toDouble(x);
        // An infinite result means x is beyond the double range. DOWN and the half modes clamp to
        // plus or minus Double.MAX_VALUE by sign, UP keeps the infinity, and UNNECESSARY throws
        // because no exact double exists.
        if (Double.isInfinite(double1)) {
            switch (roundingMode) {
                case DOWN:
                case HALF_EVEN:
                case HALF_DOWN:
                case HALF_UP: {
                    return Double.MAX_VALUE * this.signum(x);
                }
                // FLOOR rounds toward negative infinity: a huge positive x drops to MAX_VALUE,
                // while a huge negative x stays at negative infinity. CEILING below mirrors this.
                case FLOOR: {
                    double n;
                    if (double1 == Double.POSITIVE_INFINITY) {
                        n = Double.MAX_VALUE;
                    }
                    else {
                        n = Double.NEGATIVE_INFINITY;
                    }
                    return n;
                }
                case CEILING: {
                    double n2;
                    if (double1 == Double.POSITIVE_INFINITY) {
                        n2 = Double.POSITIVE_INFINITY;
                    }
                    else {
                        n2 = -1.7976931348623157E308;
                    }
                    return n2;
                }
                case UP: {
                    return double1;
                }
                case UNNECESSARY: {
                    final String value = String.valueOf(x);
                    // The extra 44 characters only size the builder at the start; it grows if the
                    // appended text is longer.
                    final StringBuilder builder = new StringBuilder(String.valueOf(value).length() + 44).append(value);
                    // Decode the message suffix.
                    final short key = (short)(ConfigSeedSource.getSeed() ^ 0xFFFFB58E);
                    final int[] codes = new int["".length()];
                    final CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        final int codePoint = cursor.next();
                        final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                        codes[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
                        index++;
                    }
                    throw new ArithmeticException(builder.append(new String(codes, 0, index)).toString());
                }
                default: {
                    break;
                }
            }
        }
        // Exact value of double1 in type X. In the comparison below, compareTo < 0 means the
        // conversion came out above x, and > 0 means it came out below.
        final X fromDouble = this.fromDouble(double1, RoundingMode.UNNECESSARY);
        final int compareTo = x.compareTo(fromDouble);
        switch (roundingMode) {
            case DOWN: {
                // Rounds toward zero: for x >= 0 a result above x steps down, and for negative x a
                // result below x steps up. Example: if x = 0.1 exactly and double1 lands just
                // above it, the next lower double is returned.
                if (this.signum(x) >= 0) {
                    return (compareTo < 0) ? BigDoubles.nextDown(double1) : double1;
                }
                return (compareTo > 0) ? Math.nextUp(double1) : double1;
            }
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP: {
                // Find the neighbouring doubles below and above the value.
                X lower = fromDouble;
                X upper;
                double lowerDouble = double1;
                double upperDouble;
                // If double1 is at or below x, it is the lower neighbour and nextUp gives the
                // upper one; otherwise double1 is the upper neighbour and nextDown gives the
                // lower. When that step reaches infinity, double1 is returned as is.
                if (compareTo >= 0) {
                    upperDouble = Math.nextUp(double1);
                    if (upperDouble == Double.POSITIVE_INFINITY) {
                        return double1;
                    }
                    // The upper neighbour is converted to X with CEILING and the lower with FLOOR,
                    // so each converted value stays on its side of x.
                    upper = this.fromDouble(upperDouble, RoundingMode.CEILING);
                }
                else {
                    final double nextDown = BigDoubles.nextDown(double1);
                    if (nextDown == Double.NEGATIVE_INFINITY) {
                        return double1;
                    }
                    final X below = this.fromDouble(nextDown, RoundingMode.FLOOR);
                    upper = lower;
                    lower = below;
                    upperDouble = double1;
                    lowerDouble = nextDown;
                }
                final X difference = this.difference(x, lower);
                final X difference2 = this.difference(upper, x);
                // The nearer neighbour wins outright; only an exact tie reaches the mode switch.
                final int compareTo2 = difference.compareTo(difference2);
                if (compareTo2 < 0) {
                    return lowerDouble;
                }
                if (compareTo2 > 0) {
                    return upperDouble;
                }
                switch (roundingMode) {
                    case HALF_EVEN: {
                        // HALF_EVEN takes the neighbour whose lowest mantissa bit is 0, judged
                        // from the raw bits of the lower double.
                        return (Double.doubleToRawLongBits(lowerDouble) & 0x1L) != 0x0L ? upperDouble : lowerDouble;
                    }
                    case HALF_DOWN: {
                        // HALF_DOWN breaks ties toward zero and HALF_UP away from zero, choosing
                        // the upper or lower neighbour by the sign of x.
                        return (this.signum(x) < 0) ? upperDouble : lowerDouble;
                    }
                    case HALF_UP: {
                        return (this.signum(x) >= 0) ? upperDouble : lowerDouble;
                    }
                    default: {
                        throw new AssertionError((Object)JarVerifier.decodeWithTable("", (short)(RandomBits.getSeed() ^ 0xFDF)));
                    }
                }
            }
            case FLOOR: {
                // FLOOR steps down only when double1 came out above x; CEILING steps up only when
                // it came out below.
                return (compareTo < 0) ? BigDoubles.nextDown(double1) : double1;
            }
            case CEILING: {
                return (compareTo > 0) ? Math.nextUp(double1) : double1;
            }
            case UP: {
                // Away from zero: the mirror of DOWN, stepping outward when double1 came out on
                // the inner side of x.
                if (this.signum(x) >= 0) {
                    return (compareTo > 0) ? Math.nextUp(double1) : double1;
                }
                return (compareTo < 0) ? BigDoubles.nextDown(double1) : double1;
            }
            case UNNECESSARY: {
                // Accepts only an exact conversion; the check receives whether compareTo is 0.
                Checks.checkRoundingUnnecessary(compareTo == 0);
                return double1;
            }
            default: {
                throw new AssertionError((Object)JarVerifier.decodeWithTable("", (short)(RandomBits.getSeed() ^ 0xFDF)));
            }
        }
    }
}
