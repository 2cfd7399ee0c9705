package app.util;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Iterator;

public final class NumericMath {

    public static final double MIN_INT_AS_DOUBLE = -0x80000000L;
    public static final double MAX_INT_AS_DOUBLE = 0x7fffffffL;
    public static final double MAX_LONG_AS_DOUBLE = 0x7fffffffffffffffL;
    public static final double MIN_LONG_AS_DOUBLE = -0x7fffffffffffffffL;

    /**
     * Returns {@code x} rounded to a {@code double} mathematical integer, using the specified {@code
     * RoundingMode}.
     *
     * @throws ArithmeticException if {@code mode} is {@link RoundingMode#UNNECESSARY} and {@code x}
     * is not a mathematical integer
     */
    public static double roundToDouble(double x, RoundingMode mode) {
        if (!BigDoubles.isFinite(x)) {
            throw new ArithmeticException(JarVerifier.decodeWithOffset("",(short) (KeyProviderE.getKey() ^ 0x4798)));
        }

        switch (mode) {
            case UNNECESSARY:
                Checks.checkRoundingUnnecessary(isMathematicalInteger(x));
                return x;
            case FLOOR:
                if (x >= 0.0 || isMathematicalInteger(x)) {
                    return x;
                } else {
                    return (long) x - 1;
                }
            case CEILING:
                if (x <= 0.0 || isMathematicalInteger(x)) {
                    return x;
                } else {
                    return (long) x + 1;
                }
            case DOWN:
                return x;
            case UP:
                if (isMathematicalInteger(x)) {
                    return x;
                } else {
                    return (long) x + (x > 0 ? 1 : -1);
                }
            case HALF_EVEN:
                return Math.rint(x);
            case HALF_UP: {
                double z = Math.rint(x);
                if (Math.abs(x - z) == 0.5) {
                    return x + Math.copySign(0.5, x);
                } else {
                    return z;
                }
            }
            case HALF_DOWN: {
                double z = Math.rint(x);
                if (Math.abs(x - z) == 0.5) {
                    return x;
                } else {
                    return z;
                }
            }
        }
        throw new AssertionError();
    }

    /**
     * Returns the {@code int} value that is equal to {@code x} rounded with the specified rounding
     * mode, if possible.
     *
     * @throws ArithmeticException if {@code x}, when rounded using the specified rounding mode, is
     * not in the range [{@code Integer.MIN_VALUE - 1}, {@code Integer.MAX_VALUE + 1}]; or if
     * {@code x} is NaN or infinite; or if {@code mode} is {@code RoundingMode.UNNECESSARY} and
     * {@code x} is not a mathematical integer
     */
    public static int roundToInt(double x, RoundingMode mode) {
        double rounded = roundToDouble(x, mode);
        Checks.checkRoundingRange(rounded > MIN_INT_AS_DOUBLE - 1.0 & rounded < MAX_INT_AS_DOUBLE + 1.0, x, mode);
        return (int) rounded;
    }

    /**
     * Returns the {@code long} value that is equal to {@code x} rounded with the specified rounding
     * mode, if possible.
     *
     * @throws ArithmeticException if {@code x}, when rounded using the specified rounding mode, is
     * not in the range [{@code Long.MIN_VALUE - 1}, {@code Long.MAX_VALUE + 1}]; or if {@code x} is
     * NaN or infinite; or if {@code mode} is {@code RoundingMode.UNNECESSARY} and {@code x} is not
     * a mathematical integer
     */
    public static long roundToLong(double x, RoundingMode mode) {
        double rounded = roundToDouble(x, mode);
        Checks.checkRoundingRange(MIN_LONG_AS_DOUBLE - rounded < 1.0 & rounded < MAX_LONG_AS_DOUBLE, x, mode);
        return (long) rounded;
    }

    /**
     * Returns the {@code BigInteger} value that is equal to {@code x} rounded with the specified
     * rounding mode, if possible.
     *
     * @throws ArithmeticException if {@code x} is NaN or infinite; or if {@code mode} is
     * {@code RoundingMode.UNNECESSARY} and {@code x} is not a mathematical integer
     */
    public static BigInteger roundToBigInteger(double x, RoundingMode mode) {
        x = roundToDouble(x, mode);
        if (MIN_LONG_AS_DOUBLE - x < 1.0 & x < MAX_LONG_AS_DOUBLE) {
            return BigInteger.valueOf((long) x);
        }
        int exponent = Math.getExponent(x);
        long significand = BigDoubles.toLongBits(x);
        BigInteger result = BigInteger.valueOf(significand).shiftLeft(exponent - 52);
        return (x < 0) ? result.negate() : result;
    }

    /**
     * Returns {@code true} if {@code x} represents a mathematical integer.
     *
     * <p>This is equivalent to, but not necessarily implemented as, the expression {@code
     * !Double.isNaN(x) && !Double.isInfinite(x) && x == Math.rint(x)}.
     */
    public static boolean isMathematicalInteger(double x) {
        return BigDoubles.isFinite(x) && (x == 0.0 || 52 - Long.numberOfTrailingZeros(BigDoubles.toLongBits(x)) <= Math.getExponent(x));
    }

    public static final int MAX_FACTORIAL_INPUT = 170;

    /** Factorials of the multiples of 16, i.e. {@code (16 * k)!} at index {@code k}. */
    public static final double[] FACTORIAL_HIGH_PARTS = {
            1.0,
            2.0922789888E13,
            2.631308369336935E35,
            1.2413915592536073E61,
            1.2688693218588417E89,
            7.156945704626381E118,
            9.916779348709496E149,
            1.974506857221074E182,
            3.856204823625804E215,
            5.5502938327393044E249,
            4.7147236359920616E284
    };

    public static final double LN_2 = Math.log(2);

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0 && BigDoubles.isFinite(x)) {
            long significand = BigDoubles.toLongBits(x);
            return (significand & (significand - 1)) == 0;
        }
        return false;
    }

    /** Returns the base-2 logarithm of {@code x}. */
    public static double log2(double x) {
        return Math.log(x) / LN_2;
    }

    /**
     * Returns the base 2 logarithm of {@code x}, rounded according to the specified rounding mode.
     *
     * @throws IllegalArgumentException if {@code x <= 0}
     * @throws ArithmeticException if {@code mode} is {@link RoundingMode#UNNECESSARY} and {@code x} is
     * not a power of two
     */
    public static int log2Rounded(double x, RoundingMode mode) {
        Preconditions6.checkArgument(
                x > 0.0 && BigDoubles.isFinite(x), StringDecoderC.decodeWithKeys("",(short) (SeedProvider.seedValue() ^ 0xffffa9e9),(short) (SeedProvider.seedValue() ^ 0xffffe521)));
        int exponent = Math.getExponent(x);
        if (!BigDoubles.isNormal(x)) {
            // scale subnormal values up by 2^52
            return log2Rounded(x * 4.503599627370496E15, mode) - 52;
        }
        // x must be positive, finite, and normal
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                Checks.checkRoundingUnnecessary(isPowerOfTwo(x));
                increment = false;
                break;
            case FLOOR:
                increment = false;
                break;
            case CEILING:
                increment = !isPowerOfTwo(x);
                break;
            case DOWN:
                increment = exponent < 0 & !isPowerOfTwo(x);
                break;
            case UP:
                increment = exponent >= 0 & !isPowerOfTwo(x);
                break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                double xScaled = BigDoubles.significandOf(x);
                increment = (xScaled * xScaled) > 2.0;
                break;
            default:
                throw new AssertionError();
        }
        return increment ? exponent + 1 : exponent;
    }

    /** Returns the arithmetic mean of the values, which must all be finite. */
    @Deprecated
    public static double meanOfDoubles(double... values) {
        Preconditions6.checkArgument(values.length > 0, CryptoUtils.decodeWithKeyTable("",(short) (SeededRandom.nextInt() ^ 0xffffb3b8),(short) (SeededRandom.nextInt() ^ 0xffff9cdb)));
        double mean = checkFinite(values[0]);
        long count = 1;
        for (int index = 1; index < values.length; index++) {
            checkFinite(values[index]);
            count++;
            // incremental mean update
            mean += (values[index] - mean) / count;
        }
        return mean;
    }

    /** Returns the arithmetic mean of the values. */
    @Deprecated
    public static double meanOfInts(int... values) {
        Preconditions6.checkArgument(values.length > 0, ApkPathResolver.decodeXorText(
                "",(short) (KeyProviderC.getKey() ^ 0xffff9439)));
        long sum = 0;
        for (int index = 0; index < values.length; index++) {
            sum += values[index];
        }
        return (double) sum / values.length;
    }

    /** Returns the arithmetic mean of the values. */
    @Deprecated
    public static double meanOfLongs(long... values) {
        Preconditions6.checkArgument(values.length > 0, ApkPathResolver.decodeText(
                "",(short) (KeyProviderE.getKey() ^ 0xbce)));
        double mean = values[0];
        long count = 1;
        for (int index = 1; index < values.length; index++) {
            count++;
            // incremental mean update
            mean += (values[index] - mean) / count;
        }
        return mean;
    }

    /** Equivalent to meanOfIterator(values.iterator()). */
    @Deprecated
    public static double meanOfIterable(Iterable<? extends Number> values) {
        return meanOfIterator(values.iterator());
    }

    /** Returns the arithmetic mean of the values, which must all be finite. */
    @Deprecated
    public static double meanOfIterator(Iterator<? extends Number> values) {
        boolean hasNext = values.hasNext();
        short key = (short) (SeededRandom.nextInt() ^ 0xffffe5c3);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[count] = codec.encode(key + count + codec.decode(codePoint));
            count++;
        }
        Preconditions6.checkArgument(hasNext, new String(codePoints, 0, count));
        double mean = checkFinite(values.next().doubleValue());
        long size = 1;
        while (values.hasNext()) {
            double value = checkFinite(values.next().doubleValue());
            size++;
            // incremental mean update
            mean += (value - mean) / size;
        }
        return mean;
    }

    /** Returns the argument unless it is a non-finite {@code double}. */
    public static double checkFinite(double argument) {
        Preconditions6.checkArgument(BigDoubles.isFinite(argument));
        return argument;
    }

    public static double factorial(int n) {
        short key = (short) (KeyProviderC.getKey() ^ 0xffffb47e);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int decoded = codec.decode(codePoint);
            short[] table = DecodeTable.KEYS;
            codePoints[count] = codec.encode((table[count % table.length] ^ key + key + count) + decoded);
            count++;
        }
        Checks.checkFactorialArgument(new String(codePoints, 0, count), n);

        if (n > MAX_FACTORIAL_INPUT) {
            return Double.POSITIVE_INFINITY;
        }

        int lowerBound = n & ~(16 - 1);
        double product = 1;
        while (++lowerBound <= n) {
            product *= lowerBound;
        }
        return product * FACTORIAL_HIGH_PARTS[n >> 4];
    }

    /**
     * Returns {@code true} if {@code x} is within {@code tolerance} of {@code y}, where {@code x} and
     * {@code y} are {@code double} values.
     *
     * @return {@code true} if {@code |x - y| <= tolerance}, or {@code x == y}, or both are NaN.
     */
    public static boolean fuzzyEquals(double x, double y, double tolerance) {
        short key = (short) (SeededRandom.nextInt() ^ 0xffffac63);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
            count++;
        }
        Checks.checkTolerance(new String(codePoints, 0, count), tolerance);
        return Math.copySign(x - y, 1.0) <= tolerance
                || x == y // copySign(x-y, 1.0) fails for infinite values of x.
                || (Double.isNaN(x) && Double.isNaN(y));
    }

    /**
     * Compares {@code a} and {@code b} "fuzzily," using a tolerance value.
     *
     * @return 0 if {@code NumericMath.fuzzyEquals(a, b, tolerance)}, -1 if {@code a < b}, 1 if
     * {@code a > b}, and otherwise the comparison of {@code Double.isNaN(a)} with
     * {@code Double.isNaN(b)}
     */
    public static int fuzzyCompare(double a, double b, double tolerance) {
        if (fuzzyEquals(a, b, tolerance)) {
            return 0;
        } else if (a < b) {
            return -1;
        } else if (a > b) {
            return 1;
        } else {
            return BooleanArrays.compare(Double.isNaN(a), Double.isNaN(b));
        }
    }
}
