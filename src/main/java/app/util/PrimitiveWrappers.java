/*
 * Maps the nine primitive classes, void included, to their wrapper classes and back. Two maps are
 * filled pairwise in the static initializer and then frozen read-only. The lookup methods return
 * the argument unchanged when it has no counterpart, and the set methods expose key views of the
 * frozen maps.
 */
package app.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map-backed set of the 9 primitive-wrapper pairs to help with wrapping/unwrapping.
 */
public final class PrimitiveWrappers {
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;

    static {
        // LinkedHashMap keeps insertion order, so the key sets iterate boolean, byte, char and so
        // on as added below; a capacity of 16 fits nine entries without resizing.
        Map<Class<?>, Class<?>> primitiveToWrapper = new LinkedHashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitive = new LinkedHashMap<>(16);

        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                boolean.class,
                Boolean.class);
        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                byte.class,
                Byte.class);
        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                char.class,
                Character.class);
        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                double.class,
                Double.class);
        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                float.class,
                Float.class);
        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                int.class,
                Integer.class);
        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                long.class,
                Long.class);
        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                short.class,
                Short.class);
        putPair(primitiveToWrapper,
                wrapperToPrimitive,
                void.class,
                Void.class);

        // Wrapped only after every put, so nothing can add or remove pairs later.
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primitiveToWrapper);
        WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(wrapperToPrimitive);
    }

    /**
     * Writing both directions in one call keeps the maps inverses of each other; reusing a
     * primitive would overwrite its forward entry but leave the old wrapper in the backward map.
     */
    public static void putPair(Map<Class<?>, Class<?>> forward,
                               Map<Class<?>, Class<?>> backward,
                               Class<?> primitive,
                               Class<?> wrapper) {
        forward.put(primitive, wrapper);
        backward.put(wrapper, primitive);
    }

    public static Set<Class<?>> primitiveTypes() {
        return PRIMITIVE_TO_WRAPPER.keySet();
    }

    public static Set<Class<?>> wrapperTypes() {
        return WRAPPER_TO_PRIMITIVE.keySet();
    }

    public static boolean isWrapperType(Class<?> type) {
        return WRAPPER_TO_PRIMITIVE.containsKey(Preconditions6.checkNotNull(type));
    }

    public static <T> Class<T> primitiveToWrapper(Class<T> type) {
        Preconditions6.checkNotNull(type);
        // For example, int.class yields Integer.class, while String.class is not a key and comes
        // back as given; the cast is unchecked because the map holds Class<?>.
        Class<T> wrapped = (Class<T>) PRIMITIVE_TO_WRAPPER.get(type);
        return (wrapped != null) ? wrapped : type;
    }

    public static <T> Class<T> wrapperToPrimitive(Class<T> type) {
        Preconditions6.checkNotNull(type);
        Class<T> unwrapped = (Class<T>) WRAPPER_TO_PRIMITIVE.get(type);
        return (unwrapped != null) ? unwrapped : type;
    }
}
