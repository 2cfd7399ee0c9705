package app.util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/** Array helpers of the collections: typed arrays, copies into a caller's array, null checks. */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /** A new array of the same component type as {@code reference}, of the given length. */
    @SuppressWarnings("unchecked")
    public static <T> T[] newArray(T[] reference, int length) {
        return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
    }

    /** Throws if one of the first {@code length} elements is null; returns the array. */
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            Preconditions6.checkNotNull(array[i], "at index %s", i);
        }
        return array;
    }

    public static Object[] checkElements(Object[] array, int length) {
        return checkElementsNotNull(array, length);
    }

    /** The elements of the collection in a new Object array. */
    public static Object[] toArray(Collection<?> collection) {
        Object[] result = new Object[collection.size()];
        int i = 0;
        for (Object element : collection) {
            result[i++] = element;
        }
        return i == result.length ? result : Arrays.copyOf(result, i);
    }

    public static Object[] toObjectArray(Collection<?> collection) {
        return toArray(collection);
    }

    /**
     * The elements of the collection in {@code array} if it is large enough (a null follows them
     * where there is room), else in a new array of its type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        int size = collection.size();
        if (array.length < size) {
            array = newArray(array, size);
        }
        Iterator<?> iterator = collection.iterator();
        for (int i = 0; i < size; i++) {
            array[i] = (T) iterator.next();
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public static <T> T[] toTypedArray(Collection<?> collection, T[] array) {
        return toArray(collection, array);
    }

    /** {@code length} elements of {@code source} from {@code offset}, copied as {@link #toArray(Collection, Object[])} does. */
    public static <T> T[] copyInto(Object[] source, int offset, int length, T[] array) {
        Preconditions6.checkPositionIndexes(offset, offset + length, source.length);
        if (array.length < length) {
            array = newArray(array, length);
        } else if (array.length > length) {
            array[length] = null;
        }
        System.arraycopy(source, offset, array, 0, length);
        return array;
    }
}
