package app.util;

public final class ConstantCallbacks {

    private ConstantCallbacks() {
    }

    /** A factory that always answers the given instance, which may not be null. */
    public static <T> Callback6<T> of(T instance) {
        Checks.checkNotNull(instance, "instance cannot be null");
        return () -> instance;
    }
}
