/*
 * Static helpers that create lists, hash sets and linked hash maps sized for an expected element
 * count, and that test a list for repeated elements. Both hash factories go through hashCapacity,
 * which turns an element count into an initial table capacity.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {

    /**
     * 2^30, the largest power of two an int holds as a positive value; counts at or above it skip
     * the load-factor arithmetic.
     */
    public static final int MAX_POWER_OF_TWO = 1 << (Integer.SIZE - 2);

    public static <T> List<T> newArrayList(int expectedSize) {
        // Zero returns the immutable empty list, so callers must not add to the result in that
        // case.
        return expectedSize == 0
                ? Collections.<T>emptyList()
                : new ArrayList<T>(expectedSize);
    }

    public static boolean hasDuplicates(List<?> keys) {

        if (keys.size() < 2) return false;
        // Equal elements collapse into one set entry, so a smaller set means at least one repeat;
        // equality follows equals and hashCode.
        Set<Object> keySet = new HashSet<>(keys);
        return keys.size() != keySet.size();
    }

    public static <T> HashSet<T> newHashSetWithExpectedSize(int expectedSize) {
        return new HashSet<T>(hashCapacity(expectedSize));
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(
            int expectedSize) {
        return new LinkedHashMap<K, V>(hashCapacity(expectedSize));
    }

    public static int hashCapacity(int expectedSize) {
        // Tiny counts get one spare slot, e.g. 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < MAX_POWER_OF_TWO) {
            // Dividing by the default 0.75 load factor and adding one lets the expected elements
            // fit without a resize, e.g. 12 gives 12 / 0.75 + 1 = 17.
            return (int) ((float) expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE; // any large value
    }


}
