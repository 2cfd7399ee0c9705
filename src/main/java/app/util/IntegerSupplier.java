/*
 * Supplies StorageModule's schema version as a boxed Integer, and the shared instance comes from
 * DefaultRegistryHolder's default registry.
 */
package app.util;

public final class IntegerSupplier implements Callback6<Integer> {

    @Override
    public Integer get() {
        return Integer.valueOf(currentValue());
    }

    public static IntegerSupplier getInstance() {
        return DefaultRegistryHolder.getDefaultRegistry();
    }

    public static int currentValue() {
        return StorageModule.provideSchemaVersion();
    }
}
