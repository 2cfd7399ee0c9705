/*
 * Integer math on BigInteger values of any size: base-2 and base-10 logarithms, square roots,
 * rounded division, factorials and binomial coefficients, each result shaped by a RoundingMode.
 * log2 underpins most of the rest, since the power-of-two helpers, log10's first estimate and
 * sqrtFloor's starting point all derive from it. log10 and sqrt hand values that fit in a long to
 * LongArithmetic. factorial and binomial read LongArithmetic's precomputed tables for small
 * arguments and otherwise batch long products before touching BigInteger.
 */
package app.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class BigIntegerArithmetic {

    /**
     * Natural logs used by log10 to turn a base-2 logarithm into a base-10 estimate by multiplying
     * by LOG_2 / LOG_10.
     */
    public static final double LOG_2 = Math.log(2.0d);
    public static final double LOG_10 = Math.log(10.0d);
    /**
     * Bit-length bound below which log2's half-rounding compares against a shifted LIMIT instead
     * of squaring x.
     */
    public static final int MAX_BITS = 256;
    /**
     * Parsed in base 16; log2 shifts it right by (MAX_BITS - b) to get the halfway threshold for a
     * value of floor log2 b.
     */
    public static final BigInteger LIMIT = new BigInteger(ApkPathResolver.decodeTextWithKey("", (short) (SeedGenerator.getSeed() ^ 0xfffff2cc), (short) (SeedGenerator.getSeed() ^ 0xffffc7d6)), 16);

    /**
     * Smallest power of two at or above x, e.g. 12 gives ceiling log2 4, so bit 4 is set, giving
     * 16; x must be positive.
     */
    public static BigInteger ceilingPowerOfTwo(BigInteger x) {
        return BigInteger.ZERO.setBit(log2(x, RoundingMode.CEILING));
    }

    /**
     * Largest power of two at or below x, e.g. 12 gives floor log2 3, giving 8.
     */
    public static BigInteger floorPowerOfTwo(BigInteger x) {
        return BigInteger.ZERO.setBit(log2(x, RoundingMode.FLOOR));
    }

    /**
     * True when the lowest and highest set bits coincide, e.g. 8 (binary 1000) has both at 3; zero
     * and negatives fail the signum test.
     */
    public static boolean isPowerOfTwo(BigInteger x) {
        Preconditions6.checkNotNull(x);
        return x.signum() > 0 && x.getLowestSetBit() == x.bitLength() - 1;
    }

    public static int log2(BigInteger x, RoundingMode mode) {
        BigInteger value = Preconditions6.checkNotNull(x);
        // The loop builds the message string that checkPositive reports with.
        short seed = (short) (KeyProviderC.getKey() ^ 0xffff8b50);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int encodeValue = category.encodeValue(ch);
            int offset = seed + seed + i;
            iArr[i] = category.decodeValue(encodeValue + offset);
            i++;
        }
        // Zero and negatives are rejected here, because bitLength - 1 is a floor logarithm only
        // for positive values.
        Checks.checkPositive(new String(iArr, 0, i), value);
        // Floor of log2, e.g. 12 (binary 1100) has bitLength 4, giving 3.
        int bitLength = x.bitLength() - 1;
        switch (mode) {
            case UNNECESSARY:
                Checks.checkRoundingUnnecessary(isPowerOfTwo(x));
                return bitLength;
            case DOWN:
            case FLOOR:
                return bitLength;
            case UP:
            case CEILING:
                // Powers of two are exact; anything else rounds up, e.g. 16 stays 4 while 12
                // becomes 4.
                return isPowerOfTwo(x) ? bitLength : bitLength + 1;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                if (bitLength < MAX_BITS) {
                    // x at or below the shifted LIMIT threshold rounds down, otherwise up; no
                    // squaring of x is needed.
                    return x.compareTo(LIMIT.shiftRight(MAX_BITS - bitLength)) <= 0 ? bitLength : bitLength + 1;
                }
                // For large x, floor log2 of x squared is below 2b+1 exactly when x is below 2^b
                // times the square root of 2, so log2 x sits under b + 0.5 and rounds down.
                return x.pow(2).bitLength() - 1 < (bitLength * 2) + 1 ? bitLength : bitLength + 1;
            default:
                throw new AssertionError();
        }
    }

    public static int log10(BigInteger x, RoundingMode mode) {
        Checks.checkPositive(LegacyUtils.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xffff93c7)), x);
        if (fitsInLong(x)) {
            return LongArithmetic.log10(x.longValue(), mode);
        }
        // Estimate from floor log2, e.g. for 10^20 (bitLength 67): 66 × 0.30103 ≈ 19.87, so the
        // guess is 19; the loops correct any error.
        int guess = (int) (((double) log2(x, RoundingMode.FLOOR)) * LOG_2 / LOG_10);
        BigInteger pow = BigInteger.TEN.pow(guess);
        int comparison = pow.compareTo(x);
        // Step up while the next power of ten is still at most x; for 10^20, pow moves from 10^19
        // to 10^20 with comparison 0, and 10^21 stops the loop, leaving guess 20.
        if (comparison <= 0) {
            while (true) {
                BigInteger nextPow10 = BigInteger.TEN.multiply(pow);
                int nextComparison = nextPow10.compareTo(x);
                if (nextComparison > 0) {
                    break;
                }
                comparison = nextComparison;
                guess++;
                pow = nextPow10;
            }
        } else {
            // Estimate too high: step down until pow is at most x. Both branches end with 10^guess
            // ≤ x < 10^(guess+1), and comparison holds pow against x.
            do {
                guess--;
                pow = pow.divide(BigInteger.TEN);
                comparison = pow.compareTo(x);
            } while (comparison > 0);
        }
        switch (mode) {
            case UNNECESSARY:
                Checks.checkRoundingUnnecessary(comparison == 0);
                return guess;
            case DOWN:
            case FLOOR:
                return guess;
            case UP:
            case CEILING:
                return pow.equals(x) ? guess : guess + 1;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Rounds up when x exceeds 10^guess times the square root of 10, checked as x² >
                // pow² × 10 to stay in integers.
                return x.pow(2).compareTo(pow.pow(2).multiply(BigInteger.TEN)) > 0 ? guess + 1 : guess;
            default:
                throw new AssertionError();
        }
    }

    public static BigInteger sqrt(BigInteger x, RoundingMode mode) {
        // The loop builds the message string that checkNonNegative reports with.
        short seed = (short) (SeedGenerator.getSeed() ^ 0xffff8482);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int encodeValue = category.encodeValue(ch);
            short[] table = ShortTable.table;
            iArr[i] = category.decodeValue(encodeValue - (table[i % table.length] ^ (seed + i)));
            i++;
        }
        Checks.checkNonNegative(new String(iArr, 0, i), x);
        if (fitsInLong(x)) {
            return BigInteger.valueOf(LongArithmetic.sqrt(x.longValue(), mode));
        }
        BigInteger sqrtFloor = sqrtFloor(x);
        switch (mode) {
            case UNNECESSARY:
                Checks.checkRoundingUnnecessary(sqrtFloor.pow(2).equals(x));
                return sqrtFloor;
            case DOWN:
            case FLOOR:
                return sqrtFloor;
            case UP:
            case CEILING: {
                // Wrapping int multiplication agrees with the true square modulo 2^32, so
                // comparing low bits is a cheap filter before the exact squaring.
                int floorInt = sqrtFloor.intValue();
                boolean isPerfectSquare = floorInt * floorInt == x.intValue() && sqrtFloor.pow(2).equals(x);
                return isPerfectSquare ? sqrtFloor : sqrtFloor.add(BigInteger.ONE);
            }
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // For floor f, the midpoint (f + ½)² equals f² + f + ¼, so x above f² + f lies
                // past the midpoint and rounds up; no tie is possible.
                return sqrtFloor.pow(2).add(sqrtFloor).compareTo(x) < 0 ? sqrtFloor.add(BigInteger.ONE) : sqrtFloor;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Newton's iteration for the floor square root, starting from a double-based estimate; x must
     * be positive because log2 checks it.
     */
    public static BigInteger sqrtFloor(BigInteger x) {
        int log2 = log2(x, RoundingMode.FLOOR);
        BigInteger approximateSqrt;
        // Below 2^1023, x converts to a finite double, so its square root can be taken directly.
        if (log2 < 1023) {
            approximateSqrt = approximateSqrt(x);
        } else {
            // The shift is kept even so halving it is exact, e.g. log2 1100 gives shift 1048: the
            // root of x >> 1048 is shifted left 524.
            int shift = (log2 - 52) & ~1;
            approximateSqrt = approximateSqrt(x.shiftRight(shift)).shiftLeft(shift >> 1);
        }
        // One Newton step (a + x / a) / 2; if it returns the start unchanged, the start is already
        // the answer.
        BigInteger x2 = approximateSqrt.add(x.divide(approximateSqrt)).shiftRight(1);
        if (approximateSqrt.equals(x2)) {
            return approximateSqrt;
        }
        BigInteger calculatedX2 = x2;
        // After one step the iterate is at or above the floor root and shrinks each step; the
        // first step that does not shrink marks the floor root.
        while (true) {
            BigInteger nextX2 = calculatedX2.add(x.divide(calculatedX2)).shiftRight(1);
            if (nextX2.compareTo(calculatedX2) >= 0) {
                return calculatedX2;
            }
            calculatedX2 = nextX2;
        }
    }

    public static BigInteger approximateSqrt(BigInteger x) {
        return NumericMath.roundToBigInteger(Math.sqrt(BigDoubles.toDouble(x)), RoundingMode.HALF_EVEN);
    }

    public static double toDouble(BigInteger x, RoundingMode mode) {
        return DoubleConverter.INSTANCE.roundToDouble(x, mode);
    }

    public static BigInteger divide2(BigInteger p, BigInteger q, RoundingMode mode) {
        // Division to scale 0 applies the mode, e.g. 7 / 2 gives 4 under HALF_UP and 3 under
        // FLOOR; a zero q makes BigDecimal throw ArithmeticException.
        return new BigDecimal(p).divide(new BigDecimal(q), 0, mode).toBigIntegerExact();
    }

    public static BigInteger factorial(int n) {
        Checks.checkNonNegativeInt(StringDecoderC.decodeKeyed("", (short) (KeyProviderC.getKey() ^ 0xffffd31a), (short) (KeyProviderC.getKey() ^ 0xffff8eb4)), n);
        // Small n come straight from the long table.
        if (n < LongArithmetic.factorials.length) {
            return BigInteger.valueOf(LongArithmetic.factorials[n]);
        }
        int log2n = IntMath.log2(n, RoundingMode.CEILING);
        // Capacity estimate: n factors of at most ceil(log2 n) bits each, packed into 64-bit
        // words.
        ArrayList<BigInteger> arrayList = new ArrayList<>(IntMath.divide(log2n * n, 64, RoundingMode.CEILING));
        int startingNumber = LongArithmetic.factorials.length;
        // Starts from the largest tabled factorial, moving its factors of two into shift so
        // product2 keeps only the odd part.
        long product = LongArithmetic.factorials[startingNumber - 1];
        int shift = Long.numberOfTrailingZeros(product);
        long product2 = product >> shift;
        int productBits = LongArithmetic.log2(product2, RoundingMode.FLOOR) + 1;
        long num = (long) startingNumber;
        int numBits = LongArithmetic.log2(num, RoundingMode.FLOOR) + 1;
        // Reaching nextPowerOfTwo bumps numBits, so numBits stays the bit length of num without
        // recomputing it.
        int nextPowerOfTwo = 1 << (numBits - 1);
        for (; num <= (long) n; num++) {
            if ((num & nextPowerOfTwo) != 0) {
                nextPowerOfTwo <<= 1;
                numBits++;
            }
            // Twos are stripped from each factor and counted in shift, keeping the long products
            // smaller.
            int trailingZeros = Long.numberOfTrailingZeros(num);
            long normalizedNum = num >> trailingZeros;
            shift += trailingZeros;
            // A product of an a-bit and a b-bit number stays below 2^(a+b), so a sum of 64 or more
            // could overflow; the chunk is flushed first.
            if ((numBits - trailingZeros) + productBits >= 64) {
                arrayList.add(BigInteger.valueOf(product2));
                product2 = 1;
            }
            product2 *= normalizedNum;
            productBits = LongArithmetic.log2(product2, RoundingMode.FLOOR) + 1;
        }
        if (product2 > 1) {
            arrayList.add(BigInteger.valueOf(product2));
        }
        // Multiplies the odd chunks, then restores every factor of two with one left shift.
        return listProduct(arrayList).shiftLeft(shift);
    }

    public static BigInteger listProduct(List<BigInteger> nums) {
        return productRange(nums, 0, nums.size());
    }

    /**
     * Multiplies values[from, to) by halving the range so operands grow evenly, e.g. five items
     * split into [0,2) and [2,5); an empty range gives ONE, and >>> keeps the midpoint right even
     * if from + to overflows int.
     */
    public static BigInteger productRange(List<BigInteger> values, int from, int to) {
        switch (to - from) {
            case 0:
                return BigInteger.ONE;
            case 1:
                return values.get(from);
            case 2:
                return values.get(from).multiply(values.get(from + 1));
            case 3:
                return values.get(from).multiply(values.get(from + 1)).multiply(values.get(from + 2));
            default:
                int mid = (from + to) >>> 1;
                return productRange(values, from, mid).multiply(productRange(values, mid, to));
        }
    }

    public static BigInteger binomial(int n, int k) {
        // The loop builds the message string for the check on n.
        short seed = (short) (XorShiftState.seedValue() ^ 0xffffc2c3);
        short step = (short) (XorShiftState.seedValue() ^ 0xffffb321);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int encodeValue = category.encodeValue(ch);
            short[] sArr = ShortTable.table;
            iArr[i] = category.decodeValue(encodeValue - (((i * step) + seed) ^ sArr[i % sArr.length]));
            i++;
        }
        Checks.checkNonNegativeInt(new String(iArr, 0, i), n);
        Checks.checkNonNegativeInt(AppUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffff9c2d)), k);
        Preconditions6.checkArgument(k <= n, CryptoUtils.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa44e), (short) (MersenneTwister.getSeedInt() ^ 0xffff85fd)), k, n);
        // Uses C(n, k) = C(n, n - k), e.g. C(10, 8) becomes C(10, 2), so the loop runs fewer
        // times.
        if (k > (n >> 1)) {
            k = n - k;
        }
        if (k < LongArithmetic.binomialBounds.length && n <= LongArithmetic.binomialBounds[k]) {
            return BigInteger.valueOf(LongArithmetic.binomial(n, k));
        }
        BigInteger accum = BigInteger.ONE;
        long numeratorAccum = (long) n;
        long denominatorAccum = 1;
        // Each numerator factor is at most n and so fits in bits bits; numeratorBits bounds the
        // size of numeratorAccum.
        int bits = LongArithmetic.log2((long) n, RoundingMode.CEILING);
        int numeratorBits = bits;
        for (int i2 = 1; i2 < k; i2++) {
            int p = n - i2;
            int q = i2 + 1;
            int bits2 = numeratorBits + bits;
            // Flushes before the next factor could overflow 63 bits; at this point accum becomes
            // C(n, i2), so the division is exact.
            if (bits2 >= 63) {
                accum = accum.multiply(BigInteger.valueOf(numeratorAccum)).divide(BigInteger.valueOf(denominatorAccum));
                numeratorAccum = (long) p;
                denominatorAccum = (long) q;
                numeratorBits = bits;
            } else {
                numeratorAccum *= (long) p;
                denominatorAccum *= (long) q;
                numeratorBits = bits2;
            }
        }
        // The final flush folds in the last batch, giving C(n, k).
        return accum.multiply(BigInteger.valueOf(numeratorAccum)).divide(BigInteger.valueOf(denominatorAccum));
    }

    public static boolean fitsInLong(BigInteger x) {
        // bitLength excludes the sign, so 63 or fewer bits means x is representable as a long.
        return x.bitLength() <= 63;
    }
}
