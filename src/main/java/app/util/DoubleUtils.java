package app.util;

import java.util.Collection;

/** Static helpers for {@code double} values that {@link ImmutableDoubleArray} uses. */
public final class DoubleUtils {
    private DoubleUtils() {
    }

    /** The values in order, unboxed; a null element throws {@link NullPointerException}. */
    public static double[] toArray(Collection<? extends Number> collection) {
        Object[] boxed = collection.toArray();
        double[] array = new double[boxed.length];
        for (int i = 0; i < boxed.length; i++) {
            array[i] = ((Number) Preconditions6.checkNotNull(boxed[i])).doubleValue();
        }
        return array;
    }

    /** The same hash code as {@code Double.valueOf(value).hashCode()}. */
    public static int hash(double value) {
        return Double.valueOf(value).hashCode();
    }
}
