/*
 * Wraps a 64-bit long whose bits are read as an unsigned number from 0 to 2^64 - 1. Addition,
 * subtraction and multiplication use plain long arithmetic, which gives the same bits as unsigned
 * arithmetic modulo 2^64. Division, remainder, comparison, parsing and formatting go through
 * UnsignedMath. Conversions to float, double and BigInteger add 2^63 back when the sign bit is
 * set.
 */
package app.util;

import java.io.Serializable;
import java.math.BigInteger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class UnsignedLongValue extends Number implements Comparable<UnsignedLongValue>, Serializable {
    /**
     * Equal to Long.MAX_VALUE, that is 2^63 - 1.
     */
    public static final long MAX_SIGNED_VALUE = 9223372036854775807L;
    
    public static final UnsignedLongValue ONE = new UnsignedLongValue(1);
    
    public static final UnsignedLongValue ZERO = new UnsignedLongValue(0);
    
    /**
     * All 64 bits are set, which read unsigned is 2^64 - 1.
     */
    public static final UnsignedLongValue MAX_VALUE = new UnsignedLongValue(-1);
    
    public final long value;

    public UnsignedLongValue(long value) {
        this.value = value;
    }

    public static UnsignedLongValue valueOf(long value) {
        return new UnsignedLongValue(value);
    }

    public static UnsignedLongValue valueOfNonNegative(long value) {
        // Rejects negative longs, since their set sign bit would otherwise be read as a value of
        // at least 2^63.
        Preconditions6.checkArgument(value >= 0, AppUtils.decodeStringOffset("", (short) (KeyProviderC.key() ^ 0xfffff98f)), value);
        return valueOf(value);
    }

    public static UnsignedLongValue fromBigInteger(BigInteger bigInteger) {
        boolean valid;
        Preconditions6.checkNotNull(bigInteger);
        // Accepts 0 through 2^64 - 1: 2^64 - 1 has bitLength 64 and becomes long -1, while 2^64
        // has bitLength 65 and is rejected.
        if (bigInteger.signum() >= 0 && bigInteger.bitLength() <= 64) {
            valid = true;
        } else {
            valid = false;
        }
        short key = (short) (SeedProvider.seedValue() ^ 0xffffd719);
        short step = (short) (SeedProvider.seedValue() ^ 0xffffbffa);
        // Each code point is shifted back by a key derived from its position.
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Operator precedence makes the offset (i * step) ^ key.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (i * step ^ key));
            i++;
        }
        // The message is decoded before the check, even when the value is valid.
        Preconditions6.checkArgument(valid, new String(codes, 0, i), bigInteger);
        return valueOf(bigInteger.longValue());
    }

    public static UnsignedLongValue parse(String string) {
        return parse(string, 10);
    }

    public static UnsignedLongValue parse(String string, int i) {
        return valueOf(UnsignedMath.parseUnsignedLong(string, i));
    }

    public UnsignedLongValue plus(UnsignedLongValue unsignedLong) {
        // Overflow wraps, so MAX_VALUE plus ONE gives ZERO.
        return valueOf(this.value + Preconditions6.checkNotNull(unsignedLong).value);
    }

    public UnsignedLongValue minus(UnsignedLongValue unsignedLong) {
        // ZERO minus ONE wraps around to MAX_VALUE.
        return valueOf(this.value - Preconditions6.checkNotNull(unsignedLong).value);
    }

    public UnsignedLongValue times(UnsignedLongValue unsignedLong) {
        return valueOf(this.value * Preconditions6.checkNotNull(unsignedLong).value);
    }

    public UnsignedLongValue dividedBy(UnsignedLongValue unsignedLong) {
        return valueOf(UnsignedMath.divide(this.value, Preconditions6.checkNotNull(unsignedLong).value));
    }

    public UnsignedLongValue remainder(UnsignedLongValue unsignedLong) {
        return valueOf(UnsignedMath.remainder(this.value, Preconditions6.checkNotNull(unsignedLong).value));
    }

    @Override
    public int intValue() {
        // Keeps only the low 32 bits, as a narrowing cast does.
        return (int) this.value;
    }

    @Override
    public long longValue() {
        return this.value;
    }

    @Override
    public float floatValue() {
        float f = (float) (this.value & Long.MAX_VALUE);
        // The sign bit stands for 2^63.
        if (this.value < 0) {
            // For MAX_VALUE the masked part is 2^63 - 1, about 9.223372E18, and adding 2^63 gives
            // about 1.8446744E19.
            return f + 9.223372E18f;
        }
        return f;
    }

    @Override
    public double doubleValue() {
        double d = (double) (this.value & Long.MAX_VALUE);
        if (this.value < 0) {
            return d + 9.223372036854776E18d;
        }
        return d;
    }

    public BigInteger toBigInteger() {
        BigInteger valueOf = BigInteger.valueOf(this.value & Long.MAX_VALUE);
        if (this.value < 0) {
            // For value -1, masking gives 2^63 - 1, and setting bit 63 yields 2^64 - 1.
            return valueOf.setBit(63);
        }
        return valueOf;
    }

    @Override
    public int compareTo(UnsignedLongValue unsignedLong) {
        Preconditions6.checkNotNull(unsignedLong);
        // Ordering comes from UnsignedMath.compare on the raw bits, after a null check.
        return UnsignedMath.compare(this.value, unsignedLong.value);
    }

    @Override
    public int hashCode() {
        return LongUtils.hashCode(this.value);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        boolean z = false;
        if (!(obj instanceof UnsignedLongValue)) {
            return false;
        }
        // Equality compares the raw bits, matching the bit-based arithmetic.
        if (this.value == ((UnsignedLongValue) obj).value) {
            z = true;
        }
        return z;
    }

    @Override
    public String toString() {
        return UnsignedMath.toString(this.value);
    }

    public String toString(int i) {
        return UnsignedMath.toString(this.value, i);
    }
}
