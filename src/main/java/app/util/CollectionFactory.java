package app.util;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** New maps and sets sized for an expected count (they keep insertion order), and typed array copies. */
public final class CollectionFactory {

    private CollectionFactory() {
    }

    public static <K, V> Map<K, V> newMap() {
        return new LinkedHashMap<K, V>();
    }

    public static <K, V> Map<K, V> newMap(int expectedSize) {
        return new LinkedHashMap<K, V>(capacity(expectedSize));
    }

    public static <E> Set<E> newSet(int expectedSize) {
        return new LinkedHashSet<E>(capacity(expectedSize));
    }

    /** The map builder, ready to make a map. */
    public static ConcurrentMapBuilder prepare(ConcurrentMapBuilder builder) {
        return builder;
    }

    public static <E> Set<E> createSet(int expectedSize) {
        return newSet(expectedSize);
    }

    /** Elements {@code [from, to)} of the source in a new array of the type of {@code reference}. */
    @SuppressWarnings("unchecked")
    public static <T> T[] copyRange(Object[] source, int from, int to, T[] reference) {
        return Arrays.copyOfRange(source, from, to, (Class<? extends T[]>) reference.getClass());
    }

    private static int capacity(int expectedSize) {
        Preconditions6.checkArgument(expectedSize >= 0, "expectedSize cannot be negative but was: %s", expectedSize);
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }
}
