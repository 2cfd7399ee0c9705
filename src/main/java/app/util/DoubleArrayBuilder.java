/*
 * Accumulates doubles in an array that grows as needed, then wraps the filled prefix in an
 * ImmutableDoubleArray on build.
 */
package app.util;

/** Collects {@code double} values, then makes an {@link ImmutableDoubleArray} of them. */
public final class DoubleArrayBuilder {
    private double[] array;
    /**
     * Number of filled slots; entries from count onwards are unused.
     */
    private int count;

    public DoubleArrayBuilder(int initialCapacity) {
        array = new double[initialCapacity];
    }

    public DoubleArrayBuilder add(double value) {
        ensureRoomFor(1);
        array[count++] = value;
        return this;
    }

    public DoubleArrayBuilder appendAll(Iterable<Double> values) {
        for (Double value : values) {
            // Each element is unboxed, so a null element throws NullPointerException.
            add(value);
        }
        return this;
    }

    private void ensureRoomFor(int more) {
        int needed = count + more;
        if (needed > array.length) {
            // Grows by half plus one, or to exactly needed if that is larger: length 4 with needed
            // 5 becomes 7, and length 0 becomes 1.
            double[] grown = new double[Math.max(needed, array.length + (array.length >> 1) + 1)];
            System.arraycopy(array, 0, grown, 0, count);
            array = grown;
        }
    }

    public ImmutableDoubleArray build() {
        // An empty builder returns the shared EMPTY instance.
        return count == 0 ? ImmutableDoubleArray.EMPTY : new ImmutableDoubleArray(array, 0, count);
    }
}
