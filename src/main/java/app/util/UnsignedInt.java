package app.util;

import java.math.BigInteger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A wrapper class for unsigned {@code int} values, supporting arithmetic operations.
 */
public final class UnsignedInt extends Number implements Comparable<UnsignedInt> {

    public static final UnsignedInt ZERO = UnsignedInt.of(0x0);
    public static final UnsignedInt ONE = UnsignedInt.of(0x1);
    public static final UnsignedInt MINUS_ONE = UnsignedInt.of(-0x1);

    public final int value;

    public UnsignedInt(final int value) {

        this.value = value & 0xffffffff;
    }

    /**
     * Returns the unsigned {@code int} value with the same bits as the given signed {@code int} value.
     *
     * @param signedVal the signed {@code int} value to convert.
     */
    public static UnsignedInt of(final int signedVal) {

        return new UnsignedInt(signedVal);
    }

    /** The boxed form of an unsigned value held as its raw {@code int} bits (as unsigned progressions hand them out). */
    public static UnsignedInt valueOf(final int bits) { return of(bits); }

    /**
     * Returns the unsigned {@code int} value represented by the given {@code long} value, which
     * must lie between {@code 0} and {@code 2^32 - 1}.
     *
     * @param signedVal the signed {@code long} value to convert.
     */
    public static UnsignedInt ofLong(final long signedVal) {

        Preconditions6.checkArgumentLong((signedVal & 0xffffffffL) == signedVal, TextDecoder.decode("", (short) (XorShiftState.seedValue() ^ -28483)), signedVal);  //$NON-NLS-1$

        return UnsignedInt.of((int) signedVal);
    }

    /**
     * Returns the unsigned {@code int} value represented by a {@code BigInteger}, which must be
     * non-negative and fit in 32 bits.
     *
     * @param bi the value to convert.
     */
    public static UnsignedInt fromBigInteger(final BigInteger bi) {

        Preconditions6.checkNotNull(bi);

        boolean inRange = bi.signum() >= 0 && bi.bitLength() <= 32;
        short seed = (short) (KeySeed.getSeed() ^ 8588);
        short step = (short) (KeySeed.getSeed() ^ 5651);
        int[] codes = new int["".length()];  //$NON-NLS-1$
        CodePointReader reader = new CodePointReader("");  //$NON-NLS-1$
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.toInt(codePoint);
            short[] keys = KeyTable.values;
            codes[count] = codec.toChar((keys[count % keys.length] ^ (seed + seed + count * step)) + decoded);
            count++;
        }
        Preconditions6.checkArgument(inRange, new String(codes, 0, count), bi);

        return UnsignedInt.of(bi.intValue());
    }

    /**
     * Returns an {@code UnsignedInt} corresponding to a given string, which is interpreted as a
     * decimal (i.e., base 10) unsigned {@code int} value.
     *
     * @param s the string representation of an unsigned {@code int} value.
     */
    public static UnsignedInt parse(final String s) {

        return UnsignedInt.parseRadix(s, 10);
    }

    /**
     * Returns an {@code UnsignedInt} corresponding to a given string, which is interpreted as an
     * unsigned {@code int} value in the specified radix.
     *
     * @param s     the string representation of an unsigned {@code int} value.
     * @param radix the radix to use when parsing.
     */
    public static UnsignedInt parseRadix(final String s, final int radix) {

        return UnsignedInt.of(UnsignedInts.parseRadix(s, radix));
    }

    /**
     * Returns the result of adding this and {@code val}. If the result would have more than 32 bits,
     * returns the low 32 bits of the result.
     */
    public UnsignedInt plus(final UnsignedInt val) {

        return UnsignedInt.of(this.value + Preconditions6.checkNotNull(val).value);
    }

    /**
     * Returns the result of subtracting {@code val} from this. If the result would be negative,
     * returns the low 32 bits of the result.
     */
    public UnsignedInt minus(final UnsignedInt val) {

        return UnsignedInt.of(this.value - Preconditions6.checkNotNull(val).value);
    }

    /**
     * Returns the result of multiplying this and {@code val}. If the result would have more than 32
     * bits, returns the low 32 bits of the result.
     */
    public UnsignedInt times(final UnsignedInt val) {

        return UnsignedInt.of(this.value * Preconditions6.checkNotNull(val).value);
    }

    /**
     * Returns the result of dividing this by {@code val}.
     */
    public UnsignedInt dividedBy(final UnsignedInt val) {

        return UnsignedInt.of(UnsignedInts.divide(this.value, Preconditions6.checkNotNull(val).value));
    }

    /**
     * Returns this modulo {@code val}.
     */
    public UnsignedInt remainder(final UnsignedInt val) {

        return UnsignedInt.of(UnsignedInts.remainder(this.value, Preconditions6.checkNotNull(val).value));
    }

    @Override
    public int intValue() {

        return this.value;
    }

    @Override
    public long longValue() {

        return UnsignedInts.toLong(this.value);
    }

    @Override
    public float floatValue() {

        return this.longValue();
    }

    @Override
    public double doubleValue() {

        return this.longValue();
    }

    /**
     * Returns the value of this {@code UnsignedInt} as a {@code BigInteger}.
     */
    public BigInteger toBigInteger() {

        return BigInteger.valueOf(this.longValue());
    }

    /**
     * Compares this unsigned {@code int} to another unsigned {@code int}.
     */
    @Override
    public int compareTo(final UnsignedInt other) {

        Preconditions6.checkNotNull(other);

        return UnsignedInts.compareInts(this.value, other.value);
    }

    @Override
    public int hashCode() {

        return this.value;
    }

    @Override
    public boolean equals(final @NullableDecl Object obj) {

        return obj instanceof UnsignedInt && this.value == ((UnsignedInt) obj).value;
    }

    /**
     * Returns a string representation of the {@code int} value, treated as unsigned.
     */
    @Override
    public String toString() {

        return this.toRadixString(10);
    }

    /**
     * Returns a string representation of the {@code int} value, treated as unsigned and in the given
     * radix.
     *
     * @param radix the radix to use.
     */
    public String toRadixString(final int radix) {

        return UnsignedInts.toStringRadix(this.value, radix);
    }
}
