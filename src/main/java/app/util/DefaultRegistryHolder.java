/*
 * Holds one IntegerSupplier, created when the class initializes; getDefaultRegistry returns that
 * same instance on every call.
 */
package app.util;

public final class DefaultRegistryHolder {
    public static final IntegerSupplier INSTANCE = new IntegerSupplier();

    private DefaultRegistryHolder() {
    }

    public static IntegerSupplier getDefaultRegistry() {
        return INSTANCE;
    }
}
