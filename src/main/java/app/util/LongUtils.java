package app.util;

import java.util.Collection;

/** Helpers for primitive longs. */
public final class LongUtils {

    private LongUtils() {
    }

    public static int hashCode(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /** The values of the collection, in its order, as a new array; a null element is refused. */
    public static long[] toArray(Collection<? extends Number> collection) {
        Object[] boxed = collection.toArray();
        long[] array = new long[boxed.length];
        for (int i = 0; i < boxed.length; i++) {
            array[i] = ((Number) Preconditions6.checkNotNull(boxed[i])).longValue();
        }
        return array;
    }
}
