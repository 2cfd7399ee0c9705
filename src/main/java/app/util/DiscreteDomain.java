/*
 * Orders values that each have a successor and a predecessor. Subclasses supply next, previous and
 * distance. offset walks next one step at a time unless a subclass overrides it with arithmetic.
 * minValue and maxValue throw unless a bounded subclass returns its extremes. The int and long
 * domains are each one shared instance, reached through the static factories.
 */
package app.util;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.NoSuchElementException;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A type of comparable values with a next and a previous value for each one (integers, longs, ...). */
public abstract class DiscreteDomain<C extends Comparable> {
    /**
     * Set true by both nested domains through the two-argument constructor; the no-argument
     * constructor leaves it false.
     */
    final boolean supportsFastOffset;

    public static DiscreteDomain<Integer> integers() {
        return IntegerDomain.INSTANCE;
    }

    public static DiscreteDomain<Long> longs() {
        return LongDomain.INSTANCE;
    }

    public static DiscreteDomain<BigInteger> bigIntegers() {
        return BigIntegerDomain.INSTANCE;
    }

    public DiscreteDomain() {
        this(false, null);
    }

    public DiscreteDomain(boolean supportsFastOffset, @NullableDecl AccessMarker marker) {
        this.supportsFastOffset = supportsFastOffset;
    }

    /** The value {@code distance} steps after {@code origin}. */
    public C offset(C origin, long distance) {
        Checks.checkNonNegative("distance", distance);
        C current = origin;
        // Takes distance single steps, so the cost grows with the distance; a distance of 0
        // returns origin unchanged.
        for (long i = 0; i < distance; i++) {
            current = next(current);
            // A null from next means the top of the domain was passed before all the steps were
            // taken.
            if (current == null) {
                throw new IllegalArgumentException("overflowed computing offset(" + origin + ", " + distance + ")");
            }
        }
        return current;
    }

    /** The least value greater than {@code value}, or null at the top. */
    @NullableDecl
    public abstract C next(C value);

    /** The greatest value less than {@code value}, or null at the bottom. */
    @NullableDecl
    public abstract C previous(C value);

    @NullableDecl
    public C neighbor(C value) {
        // Gives the predecessor, so it is null at the bottom of the domain, as previous is.
        return previous(value);
    }

    /** The signed number of steps from start to end, saturated to the long range. */
    public abstract long distance(C start, C end);

    /**
     * Unbounded domains keep this default and throw; IntegerDomain and LongDomain override both
     * bounds.
     */
    public C minValue() {
        throw new NoSuchElementException();
    }

    public C maxValue() {
        throw new NoSuchElementException();
    }

    static final class IntegerDomain extends DiscreteDomain<Integer> implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The one instance that integers() returns.
         */
        static final IntegerDomain INSTANCE = new IntegerDomain();

        IntegerDomain() {
            super(true, null);
        }

        @Override
        public Integer next(Integer value) {
            int i = value;
            // Integer.MAX_VALUE has no successor and gives null; any other value gives value + 1.
            return (i == Integer.MAX_VALUE) ? null : i + 1;
        }

        @Override
        public Integer previous(Integer value) {
            int i = value;
            // Integer.MIN_VALUE has no predecessor and gives null.
            return (i == Integer.MIN_VALUE) ? null : i - 1;
        }

        @Override
        public Integer offset(Integer origin, long distance) {
            Checks.checkNonNegative("distance", distance);
            // The sum is formed in long so that leaving the int range shows up in the check below.
            // offset(2147483646, 3) gives 2147483649, which differs from its int cast, so it
            // throws.
            long result = origin.longValue() + distance;
            if (result != (int) result) {
                throw new IllegalArgumentException("overflowed computing offset(" + origin + ", " + distance + ")");
            }
            return (int) result;
        }

        @Override
        public long distance(Integer start, Integer end) {
            // end is widened to long before subtracting, so the difference stays exact.
            // distance(Integer.MIN_VALUE, Integer.MAX_VALUE) is 4294967295, which int arithmetic
            // would wrap.
            return (long) end - start;
        }

        @Override
        public Integer minValue() {
            return Integer.MIN_VALUE;
        }

        @Override
        public Integer maxValue() {
            return Integer.MAX_VALUE;
        }

        @Override
        public String toString() {
            return "DiscreteDomain.integers()";
        }
    }

    /**
     * Keeps the base class's stepping offset, so an offset of n takes n calls to next.
     */
    static final class LongDomain extends DiscreteDomain<Long> implements Serializable {
        private static final long serialVersionUID = 0;
        static final LongDomain INSTANCE = new LongDomain();

        LongDomain() {
            super(true, null);
        }

        @Override
        public Long next(Long value) {
            long l = value;
            return (l == Long.MAX_VALUE) ? null : l + 1;
        }

        @Override
        public Long previous(Long value) {
            long l = value;
            return (l == Long.MIN_VALUE) ? null : l - 1;
        }

        @Override
        public long distance(Long start, Long end) {
            // long subtraction can wrap around; the two sign checks below catch that and saturate.
            long result = end - start;
            // The true distance is positive but the wrapped result is negative. distance(-1,
            // Long.MAX_VALUE) wraps to Long.MIN_VALUE and is reported as Long.MAX_VALUE.
            if (end > start && result < 0) {
                return Long.MAX_VALUE;
            }
            // The mirror case: a negative true distance that wrapped to a positive result
            // saturates to Long.MIN_VALUE.
            if (end < start && result > 0) {
                return Long.MIN_VALUE;
            }
            return result;
        }

        @Override
        public Long minValue() {
            return Long.MIN_VALUE;
        }

        @Override
        public Long maxValue() {
            return Long.MAX_VALUE;
        }

        @Override
        public String toString() {
            return "DiscreteDomain.longs()";
        }
    }
}
