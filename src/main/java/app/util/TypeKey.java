package app.util;

import java.lang.reflect.Type;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A type token used as a map key: two keys are equal when their types are (a type variable's key equals
 * another for the same variable of the same declaration).
 */
public class TypeKey<T> extends TypeReference<T> {
    public TypeKey(Type type) {
        super(type);
    }

    public static <T> TypeKey<T> of(Class<T> type) {
        return new TypeKey<T>(type);
    }

    public static TypeKey<?> of(Type type) {
        return new TypeKey<Object>(type);
    }

    /** This key, after failing if its type holds a type variable ({@link #rejectTypeVariables()}). */
    public TypeKey<T> key() {
        rejectTypeVariables();
        return this;
    }

    /** The same as {@link #key()}, under the name that the mutable instance map calls. */
    public TypeKey<T> toKey() {
        return key();
    }

    /** Whether this key stands for the given type. */
    public boolean matches(@NullableDecl Type type) {
        return runtimeType.equals(type);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        return obj instanceof TypeKey && runtimeType.equals(((TypeKey<?>) obj).runtimeType);
    }

    @Override
    public int hashCode() {
        return runtimeType.hashCode();
    }
}
