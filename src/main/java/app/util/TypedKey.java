package app.util;

/**
 * A key identified by its name.
 *
 * @param <T> the type the key stands for
 */
public final class TypedKey<T> {
    public final String name;

    public TypedKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Deprecated
    public static <T> TypedKey<T> fromString(String name) {
        return new TypedKey<>(name);
    }

    public static <T> TypedKey<T> of(String name) {
        return new TypedKey<>(name);
    }
}
