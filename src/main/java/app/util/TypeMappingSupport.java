package app.util;

import java.lang.reflect.Type;
import java.util.Map;

/** Maps the type variables of one type to the matching parts of another ({@link TypeMappingVisitor}). */
public final class TypeMappingSupport {
    private TypeMappingSupport() {
    }

    /** Walks {@code from} and {@code to} side by side, putting each type variable of {@code from} under its key. */
    public static void populateTypeMappings(Map mappings, Type from, Type to) {
        if (from.equals(to)) {
            return;
        }
        new TypeMappingVisitor(mappings, to).visit(from);
    }

    /** {@code arg} as a {@code type}; an argument of another kind is an {@link IllegalArgumentException}. */
    public static <T> T expectArgument(Class<T> type, Object arg) {
        try {
            return type.cast(arg);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(String.valueOf(arg), e);
        }
    }
}
