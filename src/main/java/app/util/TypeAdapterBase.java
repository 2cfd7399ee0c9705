/*
 * Reads the subclass's array type argument once, in the constructor, and answers sizes and new
 * arrays from its component type. getSize counts elements by reflection, getBytesPerItem maps the
 * component to its width, and newArray builds an array of that component.
 */
package app.util;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Describes the array type that a subclass names as its type argument, such as {@code int[]}. */
public abstract class TypeAdapterBase<T> implements adminView<T> {
    public final Class<?> componentType;

    public TypeAdapterBase() {
        // The runtime class's direct superclass must be written with a type argument; a raw one is
        // no ParameterizedType, and the cast throws.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A type argument that is no array class, or a generic array such as List<String>[],
        // leaves componentType null.
        componentType = type instanceof Class ? ((Class<?>) type).getComponentType() : null;
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int getSize(T array) {
        return Array.getLength(array);
    }

    @Override
    public int getBytesPerItem() {
        // Widths follow Java's primitive sizes, counting boolean as one byte: short[] gives 2,
        // double[] gives 8, and int[], float[] or any other component gives 4.
        if (componentType == byte.class || componentType == boolean.class) {
            return 1;
        } else if (componentType == short.class || componentType == char.class) {
            return 2;
        } else if (componentType == long.class || componentType == double.class) {
            return 8;
        }
        return 4;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newArray(int length) {
        return (T) Array.newInstance(componentType, length);
    }
}
