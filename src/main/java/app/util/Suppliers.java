package app.util;

public final class Suppliers {

    private Suppliers() {
    }

    /** A supplier that always answers the given instance. */
    public static <T> Supplier<T> ofInstance(T instance) {
        return () -> instance;
    }
}
