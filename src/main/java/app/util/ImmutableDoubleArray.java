/*
 * Read-only view of the slice [start, end) of a double array, with indexes reported relative to
 * start so several views can share one backing array. The copyOf factories copy caller data, the
 * of factories build fresh arrays, and empty inputs return the shared EMPTY; subArray makes a new
 * view over the same array without copying. Element comparison goes through areEqual, which
 * compares bit patterns. For serialization, writeReplace trims to a zero-based array so the
 * transient start comes back as 0, and readResolve maps empty results back to EMPTY.
 */
package app.util;

import com.google.errorprone.annotations.Immutable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Immutable
public final class ImmutableDoubleArray implements Serializable {

    /**
     * Backing storage, possibly shared with other views; only indexes in [start, end) belong to
     * this value.
     */
    public final double[] array;

    /**
     * Transient because writeReplace always serializes a trimmed copy whose start is 0, which is
     * the value default deserialization restores.
     */
    public final transient int start;

    public final int end;

    public static final ImmutableDoubleArray EMPTY = new ImmutableDoubleArray(new double[0]);

    /**
     * The tag only selects this overload; the other arguments go unchanged to the three-argument
     * constructor.
     */
    public ImmutableDoubleArray(double[] array, int start, int end, ConstructorTag tag) {
        this(array, start, end);
    }

    public static double[] accessArray(ImmutableDoubleArray other) {
        return other.array;
    }

    public static ImmutableDoubleArray accessEmpty() {
        return EMPTY;
    }

    public static int accessStart(ImmutableDoubleArray other) {
        return other.start;
    }

    public static boolean accessAreEqual(double a, double b) {
        return areEqual(a, b);
    }

    public static ImmutableDoubleArray of() {
        return EMPTY;
    }

    public static ImmutableDoubleArray of(double d0) {
        return new ImmutableDoubleArray(new double[]{d0});
    }

    public static ImmutableDoubleArray of(double d0, double d1) {
        return new ImmutableDoubleArray(new double[]{d0, d1});
    }

    public static ImmutableDoubleArray of(double d0, double d1, double d2) {
        return new ImmutableDoubleArray(new double[]{d0, d1, d2});
    }

    public static ImmutableDoubleArray of(double d0, double d1, double d2, double d3) {
        return new ImmutableDoubleArray(new double[]{d0, d1, d2, d3});
    }

    public static ImmutableDoubleArray of(double d0, double d1, double d2, double d3, double d4) {
        return new ImmutableDoubleArray(new double[]{d0, d1, d2, d3, d4});
    }

    public static ImmutableDoubleArray of(
            double d0, double d1, double d2, double d3, double d4, double d5) {
        return new ImmutableDoubleArray(new double[]{d0, d1, d2, d3, d4, d5});
    }

    public static ImmutableDoubleArray ofFirstAndRest(double first, double... rest) {
        // rest.length + 1 must still fit in an int for the values array below; 2147483646 is
        // Integer.MAX_VALUE - 1.
        boolean fits = rest.length <= 2147483646;
        short seed = (short) (SeedGenerator.getSeed() ^ 0xffffdfb8);
        short offset = (short) (SeedGenerator.getSeed() ^ 0xffffff39);
        // decode the check message
        int[] codes = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePt = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePt);
            codes[i] = category.decodeValue(category.encodeValue(codePt) - (seed + i) - offset);
            i++;
        }

        String
                msg =
                new String(codes, 0, i);
        Preconditions6.checkArgument(fits, msg);
        // Example: ofFirstAndRest(1.0, 2.0, 3.0) fills values as [1.0, 2.0, 3.0], with first at
        // index 0 and rest copied from index 1.
        double[] values = new double[rest.length + 1];
        values[0] = first;
        System.arraycopy(rest, 0, values, 1, rest.length);
        return new ImmutableDoubleArray(values);
    }

    /**
     * Copies the input so later writes by the caller cannot change this value; an empty input
     * returns EMPTY instead of a new object.
     */
    public static ImmutableDoubleArray copyOf(double[] values) {
        return values.length == 0
                ? EMPTY
                : new ImmutableDoubleArray(
                        Arrays.copyOf(values, values.length));
    }

    public static ImmutableDoubleArray copyOf(Collection<Double> values) {
        return values.isEmpty() ? EMPTY : new ImmutableDoubleArray(DoubleUtils.toArray(values));
    }

    /**
     * Collections take the bulk toArray path; other iterables are appended element by element
     * through a builder.
     */
    public static ImmutableDoubleArray copyOf(Iterable<Double> values) {
        if (values instanceof Collection) {
            return copyOf((Collection)values);
        } else {
            return builder().appendAll(values).build();
        }
    }

    /**
     * Wraps the given array directly, without copying it.
     */
    public ImmutableDoubleArray(double[] array) {
        this(array, 0, array.length);
    }

    /**
     * Stores the bounds as given, with no range check; callers must pass 0 <= start <= end <=
     * array.length.
     */
    public ImmutableDoubleArray(double[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    public static DoubleArrayBuilder builder(int initialCapacity) {
        Preconditions6.checkArgument(
                initialCapacity >= 0,
                CryptoUtils.decodeInverseBase64("", (short) (XorShiftState.seedValue() ^ 0xffff9b1b), (short) (XorShiftState.seedValue() ^ 0xffffa53d)),
                initialCapacity);
        return new DoubleArrayBuilder(initialCapacity);
    }

    public static DoubleArrayBuilder builder() {
        // Default builder capacity is 10 elements.
        return new DoubleArrayBuilder(10);
    }

    public int size() {
        return this.end - this.start;
    }

    public boolean isEmpty() {
        return this.end == this.start;
    }

    /**
     * Checks index against size(), then shifts by start: with start 2 and end 5, get(1) reads
     * array[3] and get(3) fails the check.
     */
    public double get(int index) {
        Preconditions6.checkIndex(index, this.size());
        return this.array[index + this.start];
    }

    /**
     * Scans the live range and converts a hit back to a view-relative index; returns -1 when no
     * element matches under areEqual.
     */
    public int indexOf(double target) {
        for(int i = this.start; i < this.end; ++i) {
            if (areEqual(this.array[i], target)) {
                return i - this.start;
            }
        }

        return -1;
    }

    /**
     * Same as indexOf but scanning from end - 1 downward, so duplicates yield the last position.
     */
    public int lastIndexOf(double target) {
        for(int i = this.end - 1; i >= this.start; --i) {
            if (areEqual(this.array[i], target)) {
                return i - this.start;
            }
        }

        return -1;
    }

    public boolean contains(double target) {
        return this.indexOf(target) >= 0;
    }

    /**
     * Returns a fresh copy of just the live range.
     */
    public double[] toArray() {
        return Arrays.copyOfRange(this.array, this.start, this.end);
    }

    /**
     * Bounds are view-relative; for a view with start 2, subArray(1, 3) covers array[3] and
     * array[4] of the same backing array. Equal indexes return EMPTY.
     */
    public ImmutableDoubleArray subArray(int startIndex, int endIndex) {
        Preconditions6.checkPositionIndexes(startIndex, endIndex, this.size());
        return startIndex == endIndex
                ? EMPTY
                : new ImmutableDoubleArray(
                        this.array, startIndex + this.start, endIndex + this.start);
    }

    public List<Double> asList() {
        return new DoubleListView(this, null);
    }

    /**
     * Compares sizes first, then elements by position through get, so views over different backing
     * arrays or offsets can still be equal.
     */
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ImmutableDoubleArray)) {
            return false;
        } else {
            ImmutableDoubleArray other = (ImmutableDoubleArray)obj;
            if (this.size() != other.size()) {
                return false;
            } else {
                for(int i = 0; i < this.size(); ++i) {
                    if (!areEqual(this.get(i), other.get(i))) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Bit-pattern comparison: NaN equals NaN, because doubleToLongBits maps every NaN to one
     * pattern, while 0.0 and -0.0 differ.
     */
    public static boolean areEqual(double a, double b) {
        return Double.doubleToLongBits(a) == Double.doubleToLongBits(b);
    }

    /**
     * Folds each element hash with the multiplier 31 over the live range only, so the result
     * depends on the contents and not on start or the backing array.
     */
    public int hashCode() {
        int hash = 1;

        for(int i = this.start; i < this.end; ++i) {
            hash *= 31;
            hash += DoubleUtils.hash(this.array[i]);
        }

        return hash;
    }

    public String toString() {
        if (this.isEmpty()) {
            short seed = (short) (KeyProviderC.getSeed() ^ 0xffffd465);
            short step = (short) (KeyProviderC.getSeed() ^ 0xffffd04c);
            // decode the text shown for an empty array
            int[] codes = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                int value = category.encodeValue(c);
                short[] table = ShortTable.table;
                codes[i] = category.decodeValue(value - (table[i % table.length] ^ i * step + seed));
                i++;
            }

            return new String(codes, 0, i);
        } else {
            // Reserves about five characters per element as a starting capacity; the builder grows
            // if needed.
            StringBuilder builder = new StringBuilder(this.size() * 5);
            // Non-empty output is '[' plus the first element, then a separator and element for
            // each remaining one, then ']'.
            builder.append('[').append(this.array[this.start]);

            for(int i = this.start + 1; i < this.end; ++i) {
                builder.append(AppUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffe0c4))).append(this.array[i]);
            }

            builder.append(']');
            return builder.toString();
        }
    }

    public ImmutableDoubleArray trimmed() {
        // Returns this when the view already spans the whole backing array; otherwise copies the
        // live range into an array of exact size.
        return this.needsCopy() ? new ImmutableDoubleArray(this.toArray()) : this;
    }

    private boolean needsCopy() {
        return this.start > 0 || this.end < this.array.length;
    }

    /**
     * Serializes a trimmed copy so unused parts of a shared backing array are not written.
     */
    public Object writeReplace() {
        return this.trimmed();
    }

    /**
     * Maps every deserialized empty value onto the shared EMPTY instance.
     */
    public Object readResolve() {
        return this.isEmpty() ? EMPTY : this;
    }
}
